package com.garlano.mytuner.dataprovider.db.greendao;

/** A stream of a radio. The URL is stored encoded (see Radio.getPlayables); params is an optional JSON array. Rows of table stream, read and written through {@link GDAOStreamDao}. */
public class StreamEntity {
    public Long id;
    public Long radioId;
    public Integer quality;
    public String encodedUrl;
    public Integer rank;
    public long decodeKey;
    public String params;

    public StreamEntity() {
    }
}
