/*
 * Room implementation of SDKDatabase. Each DAO is an empty anonymous instance made once and
 * returned by its accessor, and the open helper declares no tables. createOpenHelper wraps a
 * RoomOpenHelper delegate in the SQLite helper from the config's factory. On open, the delegate
 * stores the database and starts invalidation tracking, and its schema check passes without
 * looking at the file.
 */
package com.pelmelix.m2sdk.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.pelmelix.m2sdk.database.daos.BadSignalsDao;
import com.pelmelix.m2sdk.database.daos.CounterDao;
import com.pelmelix.m2sdk.database.daos.CrashDao;
import com.pelmelix.m2sdk.database.daos.LocationDao;
import com.pelmelix.m2sdk.database.daos.MNSIDao;
import com.pelmelix.m2sdk.database.daos.NDTDao;
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao;
import com.pelmelix.m2sdk.database.daos.WifiDao;

/**
 * What Room's annotation processor would generate for {@link SDKDatabase} (room-compiler is not
 * run in this build). The DAOs have no queries, so the schema holds no tables of its own.
 */
public final class SDKDatabase_Impl extends SDKDatabase {
    /**
     * Each DAO is built together with the database object, so every call to an accessor returns
     * the same instance.
     */
    private final CounterDao counterDao = new CounterDao() { };
    private final LocationDao locationDao = new LocationDao() { };
    private final WifiDao wifiDao = new WifiDao() { };
    private final MNSIDao mnsiDao = new MNSIDao() { };
    private final NDTDao ndtDao = new NDTDao() { };
    private final NoSignalMNSIDao noSignalMNSIDao = new NoSignalMNSIDao() { };
    private final BadSignalsDao badSignalsDao = new BadSignalsDao() { };
    private final CrashDao crashDao = new CrashDao() { };

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The version given to the delegate is the number RoomOpenHelper compares with the one
        // stored in the database file when it is opened.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stored in the RoomDatabase base field so the base class works on this open
                // connection before the invalidation tracker is started on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports the schema as valid without checking anything, so opening never fails on
                // validation.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "sdk-db-v" + VERSION, "sdk-db-v" + VERSION);
        // The file name comes from config.name, the name given to the Room builder, and the
        // callback routes the helper's create, upgrade and open events to the RoomOpenHelper
        // above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Built with no table names, so there is nothing for it to observe.
        return new InvalidationTracker(this);
    }

    @Override
    public void clearAllTables() {
    }

    @Override public CounterDao counterDao() { return counterDao; }
    @Override public LocationDao locationLogDao() { return locationDao; }
    @Override public WifiDao wifiConnectivityDao() { return wifiDao; }
    @Override public MNSIDao mobileSignalNetworkDao() { return mnsiDao; }
    @Override public NDTDao networkDiagnosticsDao() { return ndtDao; }
    @Override public NoSignalMNSIDao noNetworkSignalDao() { return noSignalMNSIDao; }
    @Override public BadSignalsDao badSignalsDao() { return badSignalsDao; }
    @Override public CrashDao crashDao() { return crashDao; }
}
