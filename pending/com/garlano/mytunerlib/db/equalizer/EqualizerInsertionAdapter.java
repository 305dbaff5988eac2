/*
 * Supplies Room with the SQL text and parameter binding that write one EpisodeRecord as a row of
 * the equalizer table. Room's EntityInsertionAdapter takes the statement from createQuery and
 * calls bind for each entity before running it, so the ten placeholders in the query and the ten
 * bind calls must stay in the same column order. The mode fixed at construction only switches the
 * conflict clause; the binding is the same for every mode.
 */
package com.garlano.mytunerlib.db.equalizer;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.media.records.EpisodeRecord;

public final class EqualizerInsertionAdapter extends EntityInsertionAdapter {

    // 0 inserts with OR IGNORE, any other value with OR REPLACE
    public final int mode;

    /**
     * Owning DAO; bind reads its converter field, so that field must be non-null before any insert
     * runs.
     */
    public final EqualizerDaoImpl dao;

    public EqualizerInsertionAdapter(
            EqualizerDaoImpl dao, TunesDatabase_Impl database, int mode) {
        // The database is handed to Room, which compiles the text from createQuery against it and
        // reuses that statement for each entity.
        super(database);
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR IGNORE keeps an existing row and drops the new one when a unique or primary key
        // constraint would be broken; OR REPLACE deletes the clashing row and then inserts. In
        // both, nullif(?, 0) writes NULL in place of an id of 0, while any other id, say 42, is
        // stored as given.
        switch (this.mode) {
            case 0:
                return "INSERT OR IGNORE INTO `equalizer` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_program_reminder`,`artwork`,`ignore`,`add_event_reminder`,`hardware_model`,`image_id`,`share`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `equalizer` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_program_reminder`,`artwork`,`ignore`,`add_event_reminder`,`hardware_model`,`image_id`,`share`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Placeholder to field: 1 id, 2 title, 3 startMs, 4 endMs, 5 subtitle, 6 artist, 7
        // durationMs, 8 explicit, 9 kind.value, 10 tag. For example, placeholder 3 fills genre_id
        // with startMs. Both branches bind identically, so a change to one must be copied to the
        // other.
        switch (this.mode) {
            case 0: {
                EpisodeRecord episodeRecord = (EpisodeRecord) obj;
                supportSQLiteStatement.bindLong(1, episodeRecord.id);
                String title = episodeRecord.title;
                // A null string is bound as SQL NULL rather than skipped, so every placeholder is
                // set on every call.
                if (title == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, title);
                }
                supportSQLiteStatement.bindLong(3, episodeRecord.startMs);
                String endMs = episodeRecord.endMs;
                if (endMs == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, endMs);
                }
                String subtitle = episodeRecord.subtitle;
                if (subtitle == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, subtitle);
                }
                String artist = episodeRecord.artist;
                if (artist == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, artist);
                }
                supportSQLiteStatement.bindLong(7, episodeRecord.durationMs);
                // The boolean is stored as 1 for true and 0 for false in hardware_model.
                supportSQLiteStatement.bindLong(8, episodeRecord.explicit ? 1L : 0);
                // Throws NullPointerException if the DAO's converter is null. The next line reads
                // kind.value directly, so kind must also be non-null.
                this.dao.converter.getClass();
                supportSQLiteStatement.bindLong(9, episodeRecord.kind.value);
                String tag = episodeRecord.tag;
                if (tag == null) {
                    supportSQLiteStatement.bindNull(10);
                    // Both tag branches end bind here; Room runs the statement after bind returns.
                    return;
                } else {
                    supportSQLiteStatement.bindString(10, tag);
                    return;
                }
            }
            // Taken for every mode other than 0, which uses the OR REPLACE text; the bindings
            // match case 0 placeholder for placeholder.
            default: {
                EpisodeRecord episodeRecord = (EpisodeRecord) obj;
                supportSQLiteStatement.bindLong(1, episodeRecord.id);
                String title = episodeRecord.title;
                if (title == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, title);
                }
                supportSQLiteStatement.bindLong(3, episodeRecord.startMs);
                String endMs = episodeRecord.endMs;
                if (endMs == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, endMs);
                }
                String subtitle = episodeRecord.subtitle;
                if (subtitle == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, subtitle);
                }
                String artist = episodeRecord.artist;
                if (artist == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, artist);
                }
                supportSQLiteStatement.bindLong(7, episodeRecord.durationMs);
                supportSQLiteStatement.bindLong(8, episodeRecord.explicit ? 1L : 0);
                this.dao.converter.getClass();
                // image_id receives the int held in kind.value.
                supportSQLiteStatement.bindLong(9, episodeRecord.kind.value);
                String tag = episodeRecord.tag;
                if (tag == null) {
                    supportSQLiteStatement.bindNull(10);
                    return;
                } else {
                    supportSQLiteStatement.bindString(10, tag);
                    return;
                }
            }
        }
    }
}
