package com.garlano.mytuner.dataprovider.db.greendao;

/** Start or end of an app session; start and end share the identifier. Rows of table app_usage_event, read and written through {@link GDAOAppUsageEventDao}. */
public class PlayRecord {
    public String identifier;
    public String date;
    public boolean isStart;

    public PlayRecord() {
    }
}
