package com.garlano.mytuner.dataprovider.db.greendao;

/** One play of a radio stream, for the statistics upload. Rows of table app_playback_event, read and written through {@link GDAOAppPlaybackEventDao}. */
public class DbEntity {
    public Long radioId;
    public Long streamId;
    public Boolean success;
    public String startDate;
    public String endDate;
    public String connectingDate;
    public String errorDescription;
    public Boolean hasMetadata;
    public String source;

    public DbEntity() {
    }
}
