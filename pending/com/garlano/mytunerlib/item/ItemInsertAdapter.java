/*
 * Writes LocationSnapshot rows into the dub table for ItemDaoImpl, choosing the INSERT statement
 * by conflictMode and binding each snapshot's fields in column order. ItemDaoImpl builds one
 * instance with mode 0 and one with mode 1 and calls insertAndReturnId or insertAndReturnIdsList
 * on them inside its own transactions. The dao reference lets bind use the same intConverter and
 * listConverter objects that the dao's reads use, so both directions go through one pair of
 * instances.
 */
package com.garlano.mytunerlib.item;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.entity.LocationSnapshot;

public final class ItemInsertAdapter extends androidx.room.g {
    public final ItemDaoImpl dao;
    // 0 ignores conflicting rows, any other value replaces them
    public final int conflictMode;

    public ItemInsertAdapter(ItemDaoImpl dao, TunesDatabase_Impl database, int conflictMode) {
        super(database);
        this.conflictMode = conflictMode;
        this.dao = dao;
    }

    /**
     * Both statements list the same eight columns in the order bind fills them. nullif turns a
     * bound startMillis of 0 into NULL for the first column, so a snapshot with startMillis 0 is
     * written with NULL there.
     */
    @Override public String createQuery() {
        switch (conflictMode) {
            case 0:
                return "INSERT OR IGNORE INTO `dub` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`,`airplay`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `dub` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`,`airplay`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }

    /**
     * Both branches bind identically; only the SQL text differs between the modes. A null title,
     * subtitle or points text is bound as SQL NULL.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, Object thing) {
        switch (conflictMode) {
            case 0:
                LocationSnapshot object = (LocationSnapshot) thing;
                stmt.bindLong(1, object.startMillis);
                if (object.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, object.title);
                }
                stmt.bindLong(3, object.endMillis);
                stmt.bindLong(4, object.enabled);
                if (object.subtitle == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, object.subtitle);
                }
                // The boolean id is stored as 1 or 0; reads treat any nonzero value as true.
                stmt.bindLong(6, object.id ? 1 : 0);
                dao.intConverter.getClass();
                // The level is stored as its value field; reads pass the stored int to
                // io.valnetra.c.C to rebuild the level.
                stmt.bindLong(7, object.level.value);
                dao.listConverter.getClass();
                String airplay = com.google.firebase.perf.logging.b.s(object.points);
                if (airplay == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, airplay);
                }
                break;
            default:
                LocationSnapshot object2 = (LocationSnapshot) thing;
                stmt.bindLong(1, object2.startMillis);
                if (object2.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, object2.title);
                }
                stmt.bindLong(3, object2.endMillis);
                stmt.bindLong(4, object2.enabled);
                if (object2.subtitle == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, object2.subtitle);
                }
                stmt.bindLong(6, object2.id ? 1 : 0);
                dao.intConverter.getClass();
                stmt.bindLong(7, object2.level.value);
                dao.listConverter.getClass();
                String airplay2 = com.google.firebase.perf.logging.b.s(object2.points);
                if (airplay2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, airplay2);
                }
                break;
        }
    }
}
