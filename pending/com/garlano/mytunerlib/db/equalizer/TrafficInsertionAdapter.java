/*
 * Supplies the SQL text and the parameter binding for inserting an OfflineRecord into the
 * seven-column traffic table. The kind given at construction selects only the conflict clause of
 * the SQL, while bind fills the same seven placeholders for either kind. bind and createQuery must
 * stay aligned on placeholder order: id, title, startMs, endMs, subtitle, flagged, extras.level.
 */
package com.garlano.mytunerlib.db.equalizer;

import androidx.room.g;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.media.records.offline.OfflineRecord;

public final class TrafficInsertionAdapter extends g {
    // 0 inserts with OR IGNORE, any other value with OR REPLACE
    public final int kind;
    /**
     * Owning DAO; bind reads its converter field before writing the level.
     */
    public final TrafficDaoImpl dao;

    /**
     * The database goes to the superclass, and kind is fixed for the adapter's lifetime, so one
     * instance always produces the same SQL.
     */
    public TrafficInsertionAdapter(TrafficDaoImpl trafficDao, TunesDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = trafficDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches bind identically, so kind changes nothing here and matters only in
        // createQuery.
        int i = this.kind;
        OfflineRecord offlineRecord = (OfflineRecord) obj;
        switch (i) {
            case 0: {
                // id goes to action_alarm_notification_dismiss, where nullif in the SQL turns a
                // bound 0 into NULL.
                statement.bindLong(1, offlineRecord.id);
                String title = offlineRecord.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                // startMs and endMs fill genre_id and add_event_reminder, the third and fourth
                // columns of the insert list.
                statement.bindLong(3, offlineRecord.startMs);
                statement.bindLong(4, offlineRecord.endMs);
                String subtitle = offlineRecord.subtitle;
                if (subtitle == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, subtitle);
                }
                // The boolean is stored in hardware_model as 1 for true and 0 for false.
                statement.bindLong(6, offlineRecord.flagged ? 1L : 0L);
                this.dao.converter.getClass();
                // extras.level is written to image_id; a record whose extras is null throws
                // NullPointerException here.
                statement.bindLong(7, offlineRecord.extras.level);
                return;
            }
            default: {
                statement.bindLong(1, offlineRecord.id);
                String title = offlineRecord.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                statement.bindLong(3, offlineRecord.startMs);
                statement.bindLong(4, offlineRecord.endMs);
                String subtitle = offlineRecord.subtitle;
                if (subtitle == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, subtitle);
                }
                statement.bindLong(6, offlineRecord.flagged ? 1L : 0L);
                this.dao.converter.getClass();
                statement.bindLong(7, offlineRecord.extras.level);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        String str;
        switch (this.kind) {
            case 0:
                // nullif(?, 0) stores NULL when the bound id is 0; for example id 0 inserts a NULL
                // key value while id 12 inserts 12.
                str = "INSERT OR IGNORE INTO `traffic` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                break;
            default:
                str = "INSERT OR REPLACE INTO `traffic` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                break;
        }
        return str;
    }
}
