/*
 * Wraps another callback of the same base type and forwards every hook to it unchanged, except u.
 * On an upgrade (new version above old), u first empties each table named in tableNames and then
 * calls the delegate. A failed delete is rethrown unless it is judged harmless. When SQLCipher's
 * SQLiteException class can be loaded next to SupportFactory, the error is ignored only if its
 * text contains the table name. Otherwise, only an Android SQLiteException is ignored.
 */
package com.garlano.mytunerlib.database;

import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Set;

import kotlin.i;
import kotlin.text.l;
import kotlin.text.t;

import net.sqlcipher.database.SupportFactory;

public final class DeleteTablesCallback extends androidx.media3.decoder.a_2 {
    /**
     * Tables whose rows are cleared on an upward version change; they are visited in the set's own
     * iteration order.
     */
    public final Set<String> tableNames;
    public final androidx.media3.decoder.a_2 delegate;

    public DeleteTablesCallback(Set<String> tableNames, androidx.media3.decoder.a_2 delegate) {
        super(delegate.c_3, 2);
        this.tableNames = tableNames;
        this.delegate = delegate;
    }

    @Override
    public void p(SupportSQLiteDatabase db) {
        delegate.p(db);
    }

    @Override
    public void q(androidx.sqlite.db.framework.c db) {
        delegate.q(db);
    }

    @Override
    public void r(SupportSQLiteDatabase db) {
        delegate.r(db);
    }

    @Override
    public void s(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.s(db, oldVersion, newVersion);
    }

    @Override
    public void t(SupportSQLiteDatabase db) {
        delegate.t(db);
    }

    @Override
    public void u(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade clears anything: 3 to 4 deletes rows, while 4 to 3 or 4 to 4 goes
        // straight to the delegate.
        if (newVersion > oldVersion) {
            for (String tableName : tableNames) {
                try {
                    // A where clause of "1" is true for every row, so the table is emptied but not
                    // dropped.
                    db.delete(tableName, "1", null);
                } catch (Throwable e) {
                    // Look up SQLCipher's exception class next to its SupportFactory
                    Object sqliteExceptionClass;
                    try {
                        String className = SupportFactory.class.getCanonicalName();
                        // Replaces SupportFactory with SQLiteException in the canonical name; if
                        // that class cannot be loaded, Class.forName throws and the catch below
                        // records the failure.
                        sqliteExceptionClass = className != null ? Class.forName(t.L(className, "SupportFactory", "SQLiteException", false)) : null;
                    } catch (Throwable lookupError) {
                        sqliteExceptionClass = new i(lookupError);
                    }
                    // A recorded lookup failure is treated the same as no class being found.
                    if (sqliteExceptionClass instanceof i) {
                        sqliteExceptionClass = null;
                    }

                    // Errors naming the table (SQLCipher) or plain SQLite errors are ignored
                    if (sqliteExceptionClass != null) {
                        if (!l.O(e.toString(), tableName, false)) {
                            throw e;
                        }
                    } else if (!(e instanceof SQLiteException)) {
                        throw e;
                    }
                }
            }
        }
        // Runs after the clearing for every version pair, unless a delete error was rethrown
        // above.
        delegate.u(db, oldVersion, newVersion);
    }
}
