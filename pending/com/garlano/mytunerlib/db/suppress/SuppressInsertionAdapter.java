/*
 * Supplies Room with the SQL text and bindings that write one PushTokenEvent as a row of the
 * suppress table. createQuery picks OR IGNORE for mode 0 and OR REPLACE for any other mode. Room
 * then calls bind once per event on the compiled statement, filling the eight placeholders in
 * column order. SuppressDaoImpl keeps one adapter of each mode and reads rows back in the same
 * column order, so both classes must change together.
 */
package com.garlano.mytunerlib.db.suppress;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.device.PushTokenEvent;

public final class SuppressInsertionAdapter extends EntityInsertionAdapter {

    // 0 inserts with OR IGNORE, any other value with OR REPLACE
    public final int mode;

    /**
     * bind reads typeConverter and modeConverter through this DAO; a null field throws
     * NullPointerException at its getClass call.
     */
    public final SuppressDaoImpl dao;

    public SuppressInsertionAdapter(SuppressDaoImpl dao, TunesDatabase_Impl database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, while an id such as 17 is written as
        // given. OR IGNORE keeps an existing clashing row; OR REPLACE deletes it and then inserts.
        switch (this.mode) {
            case 0:
                return "INSERT OR IGNORE INTO `suppress` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`breach_report`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `suppress` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`breach_report`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Placeholder to field: 1 id, 2 name, 3 timestamp, 4 payload.value, 5 duration, 6 label, 7
        // flagged, 8 category.value. The two branches are identical, so an edit to one must be
        // copied to the other.
        switch (this.mode) {
            case 0: {
                PushTokenEvent pushTokenEvent = (PushTokenEvent) obj;
                supportSQLiteStatement.bindLong(1, pushTokenEvent.id);
                String name = pushTokenEvent.name;
                if (name == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, name);
                }
                supportSQLiteStatement.bindLong(3, pushTokenEvent.timestamp);
                this.dao.typeConverter.getClass();
                // payload must be non-null, or reading value throws NullPointerException. The int
                // stored in breach_report is what SuppressDaoImpl passes to e.y on read.
                supportSQLiteStatement.bindLong(4, pushTokenEvent.payload.value);
                supportSQLiteStatement.bindLong(5, pushTokenEvent.duration);
                String label = pushTokenEvent.label;
                if (label == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, label);
                }
                // flagged becomes 1 or 0 in hardware_model; findUnassignedRecent selects the rows
                // written with 0.
                supportSQLiteStatement.bindLong(7, pushTokenEvent.flagged ? 1L : 0);
                this.dao.modeConverter.getClass();
                // category must be non-null. Its value goes into image_id, which findAll filters
                // on and reads back through c.C.
                supportSQLiteStatement.bindLong(8, pushTokenEvent.category.value);
                return;
            }
            // Reached for any mode other than 0, including the 1 that SuppressDaoImpl passes for
            // its replace adapter.
            default: {
                PushTokenEvent pushTokenEvent = (PushTokenEvent) obj;
                supportSQLiteStatement.bindLong(1, pushTokenEvent.id);
                String name = pushTokenEvent.name;
                if (name == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, name);
                }
                supportSQLiteStatement.bindLong(3, pushTokenEvent.timestamp);
                this.dao.typeConverter.getClass();
                supportSQLiteStatement.bindLong(4, pushTokenEvent.payload.value);
                supportSQLiteStatement.bindLong(5, pushTokenEvent.duration);
                String label = pushTokenEvent.label;
                if (label == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, label);
                }
                supportSQLiteStatement.bindLong(7, pushTokenEvent.flagged ? 1L : 0);
                this.dao.modeConverter.getClass();
                supportSQLiteStatement.bindLong(8, pushTokenEvent.category.value);
                return;
            }
        }
    }
}
