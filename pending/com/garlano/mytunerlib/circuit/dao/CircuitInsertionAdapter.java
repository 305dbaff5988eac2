/*
 * Builds the INSERT statements that write a ResultItem row into the circuit table, choosing
 * between OR IGNORE and OR REPLACE from the variant given at construction. createQuery supplies
 * the SQL text and bind fills its seven placeholders from one entity. Room, through the g base
 * class, pairs the two calls, so the parameter order in bind must match the column list in the
 * query. Both variants bind the same seven values in the same order; only the conflict clause
 * differs.
 */
package com.garlano.mytunerlib.circuit.dao;

import androidx.room.g;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.playback.item.ResultItem;

public final class CircuitInsertionAdapter extends g {

    // 0 inserts with OR IGNORE, any other value with OR REPLACE
    public final int variant;

    /**
     * DAO whose converter field is touched before the source value is bound; it is shared with the
     * DAO that built this adapter.
     */
    public final CircuitDao holder;

    public CircuitInsertionAdapter(CircuitDao owner, TunesDatabase_Impl tunesDatabase_Impl, int variant) {
        super(tunesDatabase_Impl);
        this.variant = variant;
        this.holder = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL before it reaches the first column.
                // For example, an unsaved item with id 0 is written with a NULL key, while id 42
                // is written as 42.
                return "INSERT OR IGNORE INTO `circuit` (`action_alarm_notification_dismiss`,`problem`,`add_event_reminder`,`computed`,`team_name`,`stopped`,`add_program_reminder`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `circuit` (`action_alarm_notification_dismiss`,`problem`,`add_event_reminder`,`computed`,`team_name`,`stopped`,`add_program_reminder`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        int i = this.variant;
        // The cast throws ClassCastException if anything other than a ResultItem is passed in.
        ResultItem resultItem = (ResultItem) object;
        switch (i) {
            case 0:
                supportSQLiteStatement.bindLong(1, resultItem.id);
                supportSQLiteStatement.bindLong(2, resultItem.offset);
                supportSQLiteStatement.bindLong(3, resultItem.length);
                // getClass() here only dereferences converter, so a null converter fails with
                // NullPointerException before column 4 is bound.
                this.holder.converter.getClass();
                supportSQLiteStatement.bindLong(4, resultItem.source.value);
                String str = resultItem.title;
                // Nullable strings are bound as SQL NULL rather than passed to bindString, because
                // bindString does not accept a null value.
                if (str == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str);
                }
                String str2 = resultItem.subtitle;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str2);
                }
                String str3 = resultItem.artwork;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(7);
                    return;
                } else {
                    supportSQLiteStatement.bindString(7, str3);
                    return;
                }
            default:
                // Identical to case 0: the two queries differ only in their conflict clause, so
                // the same seven bindings serve both.
                supportSQLiteStatement.bindLong(1, resultItem.id);
                supportSQLiteStatement.bindLong(2, resultItem.offset);
                supportSQLiteStatement.bindLong(3, resultItem.length);
                this.holder.converter.getClass();
                supportSQLiteStatement.bindLong(4, resultItem.source.value);
                String str4 = resultItem.title;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str4);
                }
                String str5 = resultItem.subtitle;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str5);
                }
                String str6 = resultItem.artwork;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(7);
                    return;
                } else {
                    supportSQLiteStatement.bindString(7, str6);
                    return;
                }
        }
    }
}
