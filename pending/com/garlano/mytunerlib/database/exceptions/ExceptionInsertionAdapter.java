/*
 * Builds and fills an insert statement for the `exceptions` table from a LocalStreamItem.
 * createQuery returns the SQL, with the conflict clause picked by kind, and bind copies the item's
 * nine values into the placeholders in column order. The ExceptionsDao held here supplies
 * kindConverter and stateConverter, both touched during binding. The two bind branches write
 * identical values, so kind changes only the conflict clause.
 */
package com.garlano.mytunerlib.database.exceptions;

import androidx.room.g;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.playback.item.LocalStreamItem;

public final class ExceptionInsertionAdapter extends g {

    // 0 inserts with "OR IGNORE", any other value with "OR REPLACE"
    public final int kind;

    /**
     * Owning DAO; both of its converters must be non-null or binding throws.
     */
    public final ExceptionsDao holder;

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL and any other id unchanged, so 0 becomes NULL and
        // 7 stays 7.
        switch (kind) {
            case 0:
                return "INSERT OR IGNORE INTO `exceptions` (`action_alarm_notification_dismiss`,`backups`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`,`times`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `exceptions` (`action_alarm_notification_dismiss`,`backups`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`,`times`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    public ExceptionInsertionAdapter(ExceptionsDao holder, TunesDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        LocalStreamItem item = (LocalStreamItem) obj;
        switch (kind) {
            case 0:
                statement.bindLong(1, item.id);
                // title, url and artwork may be null and are then bound as SQL NULL; the long
                // fields are bound as they are.
                if (item.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.title);
                }
                if (item.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.url);
                }
                statement.bindLong(4, item.createdAt);
                statement.bindLong(5, item.lastPlayed);
                if (item.artwork == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.artwork);
                }
                // isFavourite maps to 1 for true and 0 for false.
                statement.bindLong(7, item.isFavourite ? 1 : 0);
                // Each getClass call throws NullPointerException on a null converter; loader.id
                // and metadata.id are then read directly, so a null loader or metadata also
                // throws, leaving the statement partly bound.
                holder.kindConverter.getClass();
                statement.bindLong(8, item.loader.id);
                holder.stateConverter.getClass();
                statement.bindLong(9, item.metadata.id);
                return;
            default:
                // Same binding as kind 0; only the SQL from createQuery differs.
                statement.bindLong(1, item.id);
                if (item.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.title);
                }
                if (item.url == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.url);
                }
                statement.bindLong(4, item.createdAt);
                statement.bindLong(5, item.lastPlayed);
                if (item.artwork == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.artwork);
                }
                statement.bindLong(7, item.isFavourite ? 1 : 0);
                holder.kindConverter.getClass();
                statement.bindLong(8, item.loader.id);
                holder.stateConverter.getClass();
                statement.bindLong(9, item.metadata.id);
                return;
        }
    }
}
