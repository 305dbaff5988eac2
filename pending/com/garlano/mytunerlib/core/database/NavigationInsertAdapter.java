/*
 * Binds a PlaylistData row into a Room insert statement for the navigation table. Mode 0 ignores a
 * conflicting row, and any other mode replaces it. bind fills the placeholders in the same column
 * order that createQuery lists them.
 */
package com.garlano.mytunerlib.core.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

import kotlin.collections.m;

public final class NavigationInsertAdapter extends androidx.room.g {
    public final int mode;
    public final NavigationDaoImpl converters;

    public NavigationInsertAdapter(NavigationDaoImpl converters, TunesDatabase_Impl database, int i) {
        super(database);
        this.mode = i;
        this.converters = converters;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches bind the same way; only the query text depends on mode. The entity must be
        // a PlaylistData, or the cast throws.
        int i = this.mode;
        PlaylistData playlist = (PlaylistData) entity;
        switch (i) {
            case 0:
                // Indices follow the column list: 1 playlistId, 2 position into changed, 3 tracks
                // into address, 4 addedAt into burst, 5 updatedAt into add_event_reminder, 6 title
                // into add_program_reminder.
                statement.bindLong(1, playlist.playlistId);
                statement.bindLong(2, playlist.position);
                statement.bindString(3, m.d0(playlist.tracks, ",", null, null, null, 62));
                statement.bindLong(4, playlist.addedAt);
                statement.bindLong(5, playlist.updatedAt);
                String str = playlist.title;
                // A null title binds SQL NULL rather than a string.
                if (str == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str);
                }
                break;
            default:
                statement.bindLong(1, playlist.playlistId);
                statement.bindLong(2, playlist.position);
                statement.bindString(3, m.d0(playlist.tracks, ",", null, null, null, 62));
                statement.bindLong(4, playlist.addedAt);
                statement.bindLong(5, playlist.updatedAt);
                String str2 = playlist.title;
                if (str2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, str2);
                }
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // nullif turns a playlistId of 0 into NULL. For example, id 0 inserts NULL into
                // that column while id 7 inserts 7.
                return "INSERT OR IGNORE INTO `navigation` (`action_alarm_notification_dismiss`,`changed`,`address`,`burst`,`add_event_reminder`,`add_program_reminder`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `navigation` (`action_alarm_notification_dismiss`,`changed`,`address`,`burst`,`add_event_reminder`,`add_program_reminder`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }
}
