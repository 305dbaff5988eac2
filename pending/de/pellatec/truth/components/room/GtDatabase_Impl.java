/*
 * A Room database implementation backed by a single table, ghd. It builds its open helper through
 * B with r(this) and two fixed strings. It registers only ghd with the invalidation tracker and
 * declares no auto-migrations. It lists Wrapper as a required type converter class with no
 * instances. Its static helpers let outside code reach the protected callback list and database
 * field.
 */
package de.pellatec.truth.components.room;

import androidx.room.B;
import androidx.room.e;
import androidx.room.m;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.r;

import de.pellatec.truth.Wrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GtDatabase_Impl extends GtDatabase {
    /**
     * Volatile, so a value written on one thread is visible to reads on others.
     */
    public volatile Wrapper _dao;

    // Static accessors for the protected database state.
    public static List getCallbacks(final GtDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(final GtDatabase_Impl impl, final SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    /**
     * All three list accessors return the same mCallbacks list, whatever their names suggest.
     */
    public static List getOpenCallbacks(final GtDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getDestructiveMigrationCallbacks(final GtDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final void clearAllTables() {
        // Fails fast on the main thread, because the delete, checkpoint and VACUUM below all
        // block.
        this.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = this.getOpenHelper().getWritableDatabase();
        try {
            this.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ghd`");
            this.setTransactionSuccessful();
        } finally {
            this.endTransaction();
            // Runs after the transaction ends, whether or not it succeeded. A full WAL checkpoint
            // copies changes into the main database file. The cursor is closed at once because
            // only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final m createInvalidationTracker() {
        // Only ghd is listed, and both maps are empty.
        return new m(this, new HashMap(0), new HashMap(0), new String[]{"ghd"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final e e) {
        final B b = new B(e, new r(this), "e5802a2e9bbf0c674f13ec78fe174e40", "9bb1f7130e6b921f568ec8a84ae79cd2");
        // Both flags are false, so the database is not placed in the no-backup directory and data
        // loss on recovery is not allowed; the factory e.c builds the helper.
        return e.c.create(new SupportSQLiteOpenHelper.Configuration(e.a, e.b, b, false, false));
    }

    @Override
    public final List getAutoMigrations(final Map map) {
        // Returns a fresh empty collection on each call; getRequiredAutoMigrationSpecs does the
        // same.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap hashMap = new HashMap();
        // Wrapper maps to an empty list; the outer map is a new HashMap each call.
        hashMap.put(Wrapper.class, Collections.emptyList());
        return hashMap;
    }
}
