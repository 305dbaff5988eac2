/*
 * Builds and fills an insert statement for the `radio` table from a CustomEventEntity. createQuery
 * supplies the SQL text, choosing the conflict clause from kind, and bind writes the entity's nine
 * values into the placeholders in column order. The constructor passes the database to the
 * superclass and keeps the RadioDao, whose typeConverter is touched during binding. Both bind
 * branches write the same values, so kind affects only the conflict clause.
 */
package com.garlano.mytunerlib.database;

import androidx.room.g;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.model.event.CustomEventEntity;

public final class RadioInsertionAdapter extends g {

    // 0 inserts with "OR IGNORE", any other value with "OR REPLACE"
    public final int kind;

    /**
     * Owning DAO; bind reads its typeConverter, so that field must be non-null before any row is
     * bound.
     */
    public final RadioDao holder;

    @Override
    public final String createQuery() {
        // The two queries differ only in the conflict clause; nullif(?, 0) turns an id of 0 into
        // SQL NULL, so id 0 is written as NULL while id 42 is written as 42.
        switch (kind) {
            case 0:
                return "INSERT OR IGNORE INTO `radio` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`sleep`,`preferences`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `radio` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`sleep`,`preferences`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    public RadioInsertionAdapter(RadioDao holder, TunesDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CustomEventEntity item = (CustomEventEntity) obj;
        switch (kind) {
            case 0:
                // Placeholder 1 feeds nullif, so an id of 0 reaches the table as NULL.
                statement.bindLong(1, item.id);
                // Nullable text fields are bound with bindNull rather than bindString when absent,
                // here and for placeholders 4, 5 and 7.
                if (item.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.name);
                }
                statement.bindLong(3, item.timestamp);
                if (item.label == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.label);
                }
                if (item.description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.description);
                }
                statement.bindLong(6, item.duration);
                if (item.source == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, item.source);
                }
                // The boolean is stored as an integer: true becomes 1, false becomes 0.
                statement.bindLong(8, item.flagged ? 1 : 0);
                // getClass throws NullPointerException if typeConverter is null, before
                // placeholder 9 is bound; category.id is then read directly, so a null category
                // also throws, leaving the statement partly bound.
                holder.typeConverter.getClass();
                statement.bindLong(9, item.category.id);
                return;
            default:
                // Identical to the kind 0 binding; only the query text from createQuery differs.
                statement.bindLong(1, item.id);
                if (item.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.name);
                }
                statement.bindLong(3, item.timestamp);
                if (item.label == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.label);
                }
                if (item.description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.description);
                }
                statement.bindLong(6, item.duration);
                if (item.source == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, item.source);
                }
                statement.bindLong(8, item.flagged ? 1 : 0);
                holder.typeConverter.getClass();
                statement.bindLong(9, item.category.id);
                return;
        }
    }
}
