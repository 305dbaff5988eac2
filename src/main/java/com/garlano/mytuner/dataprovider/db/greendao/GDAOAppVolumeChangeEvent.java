package com.garlano.mytuner.dataprovider.db.greendao;

/** A volume change while playing, for the statistics upload. Rows of table app_volume_change_event, read and written through {@link GDAOAppVolumeChangeEventDao}. */
public class GDAOAppVolumeChangeEvent {
    public Long radioId;
    public String date;
    public Integer volume;

    public GDAOAppVolumeChangeEvent() {
    }
}
