package com.garlano.mytuner.dataprovider.db.greendao;

/** One song heard on a radio, and whether the user zapped away early. Rows of table app_song_event, read and written through {@link GDAOAppSongEventDao}. */
public class ZappingEntity {
    public Long radioId;
    public Long songId;
    public String rawMetadata;
    public Boolean actionTaken;
    public Boolean increasedVolume;
    public String startTime;
    public String endTime;

    public ZappingEntity() {
    }
}
