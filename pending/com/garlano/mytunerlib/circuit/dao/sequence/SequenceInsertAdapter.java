/*
 * Binds ItemFactory objects into INSERT statements for the sequence table through Room's
 * EntityInsertionAdapter, which asks createQuery for the SQL and calls bind for each object before
 * executing it. The mode chosen at construction picks the conflict rule in createQuery, while bind
 * writes the same thirteen values in both modes. The owner supplies the converter touched just
 * before the last column is bound.
 */
package com.garlano.mytunerlib.circuit.dao.sequence;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.playback.ItemFactory;

public final class SequenceInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts with IGNORE on conflict, any other value with REPLACE
    public final int mode;
    public final Migration_57_58_Impl owner;

    public SequenceInsertAdapter(Migration_57_58_Impl migration_57_58_impl, TunesDatabase_Impl tunesDatabase_Impl, int i) {
        super(tunesDatabase_Impl);
        this.mode = i;
        this.owner = migration_57_58_impl;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both branches bind the same values; placeholder n receives the value for the nth column
        // named in createQuery, so adding a column means changing both branches and both queries
        // together.
        switch (this.mode) {
            case 0:
                ItemFactory itemFactory = (ItemFactory) obj;
                // nullif(?, 0) in the SQL turns an id of 0 into NULL, so an id of 0 is never
                // stored as 0.
                supportSQLiteStatement.bindLong(1, itemFactory.id);
                String str = itemFactory.title;
                // bindString must not receive null, so each nullable text field goes through
                // bindNull instead.
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                supportSQLiteStatement.bindLong(3, itemFactory.timestamp);
                String str2 = itemFactory.artist;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str2);
                }
                String str3 = itemFactory.album;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str3);
                }
                // Boxed numbers that are null bind NULL; others are widened to long, so a track
                // number of 3 binds as 3L.
                Long l = itemFactory.durationMs;
                if (l == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, l.longValue());
                }
                Integer num = itemFactory.trackNumber;
                if (num == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, (long) num.intValue());
                }
                Integer num2 = itemFactory.discNumber;
                if (num2 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, (long) num2.intValue());
                }
                String str4 = itemFactory.genre;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str4);
                }
                String str5 = itemFactory.artwork;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str5);
                }
                // lastPlayed is a primitive long and is always bound as a value, never NULL.
                supportSQLiteStatement.bindLong(11, itemFactory.lastPlayed);
                // The boolean is stored as 1 for true and 0 for false.
                supportSQLiteStatement.bindLong(12, !itemFactory.isFavourite ? 0 : 1);
                this.owner.converter.getClass();
                // The loader's value field fills column 13, the image_id placeholder.
                supportSQLiteStatement.bindLong(13, itemFactory.loader.value);
                return;
            default:
                // Every mode other than 0 lands here and binds exactly as case 0 does.
                ItemFactory itemFactory2 = (ItemFactory) obj;
                supportSQLiteStatement.bindLong(1, itemFactory2.id);
                String str6 = itemFactory2.title;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str6);
                }
                supportSQLiteStatement.bindLong(3, itemFactory2.timestamp);
                String str7 = itemFactory2.artist;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str7);
                }
                String str8 = itemFactory2.album;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str8);
                }
                Long l2 = itemFactory2.durationMs;
                if (l2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, l2.longValue());
                }
                Integer num3 = itemFactory2.trackNumber;
                if (num3 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, (long) num3.intValue());
                }
                Integer num4 = itemFactory2.discNumber;
                if (num4 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, (long) num4.intValue());
                }
                String str9 = itemFactory2.genre;
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str9);
                }
                String str10 = itemFactory2.artwork;
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str10);
                }
                supportSQLiteStatement.bindLong(11, itemFactory2.lastPlayed);
                supportSQLiteStatement.bindLong(12, !itemFactory2.isFavourite ? 0 : 1);
                this.owner.converter.getClass();
                supportSQLiteStatement.bindLong(13, itemFactory2.loader.value);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // OR IGNORE skips a row that breaks a constraint and keeps the existing one; the
                // insert then reports -1 as its row id.
                return "INSERT OR IGNORE INTO `sequence` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_program_reminder`,`identify`,`inserted`,`integrity`,`production`,`retail`,`yesterday`,`add_event_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // OR REPLACE deletes any row that conflicts on a unique key first, then inserts
                // the new one, so the stored row takes all thirteen new values.
                return "INSERT OR REPLACE INTO `sequence` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_program_reminder`,`identify`,`inserted`,`integrity`,`production`,`retail`,`yesterday`,`add_event_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
