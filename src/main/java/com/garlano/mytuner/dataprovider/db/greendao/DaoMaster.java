/*
 * Builds and drops the whole schema of 19 tables and hands out DaoSession objects that work on one
 * database. The constructor registers every DAO class with the base class, which turns each one
 * into a DaoConfig kept in daoConfigMap. newSession passes that map to DaoSession, which copies
 * the configs. OpenHelper creates the tables when the database file is first made and gives SQLite
 * SCHEMA_VERSION as the version it stores. The create, drop and register lists name the same 19
 * DAOs, so a new table must be added to all three and to DaoSession.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of the schema: creates the tables and opens sessions. SCHEMA_VERSION is "1.50.0" as SqliteSchemaUtils reads it. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value goes both to the base DaoMaster and to the open helper, so changing it makes
     * Android's open helper call its upgrade or downgrade callback on databases created with the
     * old value.
     */
    public static final int SCHEMA_VERSION = 1050000;

    /** Creates all tables in the given database. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // There is no transaction here. With ifNotExists false, a CREATE on a table that already
        // exists makes execSQL throw, which stops the sequence part way and leaves the earlier
        // tables created.
        GDAOCountryDao.createTable(db, ifNotExists);
        GDAOStateDao.createTable(db, ifNotExists);
        GDAOCityDao.createTable(db, ifNotExists);
        GDAOGenreDao.createTable(db, ifNotExists);
        GDAOStreamDao.createTable(db, ifNotExists);
        GDAORadioDao.createTable(db, ifNotExists);
        GDAORadioCityDao.createTable(db, ifNotExists);
        GDAORadioGenreDao.createTable(db, ifNotExists);
        GDAORadioListDao.createTable(db, ifNotExists);
        GDAORadioListDetailDao.createTable(db, ifNotExists);
        GDAOPodcastDao.createTable(db, ifNotExists);
        GDAOUserSelectedEntityDao.createTable(db, ifNotExists);
        GDAOSettingsDao.createTable(db, ifNotExists);
        GDAOOperationDao.createTable(db, ifNotExists);
        GDAOAppUsageEventDao.createTable(db, ifNotExists);
        GDAOAppPlaybackEventDao.createTable(db, ifNotExists);
        GDAOAppSongEventDao.createTable(db, ifNotExists);
        GDAOAppPodcastEventDao.createTable(db, ifNotExists);
        GDAOAppVolumeChangeEventDao.createTable(db, ifNotExists);
    }

    /** Drops all tables of the given database. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Same order as createAllTables. With ifExists false, a missing table makes execSQL throw,
        // and the tables after it stay in place.
        GDAOCountryDao.dropTable(db, ifExists);
        GDAOStateDao.dropTable(db, ifExists);
        GDAOCityDao.dropTable(db, ifExists);
        GDAOGenreDao.dropTable(db, ifExists);
        GDAOStreamDao.dropTable(db, ifExists);
        GDAORadioDao.dropTable(db, ifExists);
        GDAORadioCityDao.dropTable(db, ifExists);
        GDAORadioGenreDao.dropTable(db, ifExists);
        GDAORadioListDao.dropTable(db, ifExists);
        GDAORadioListDetailDao.dropTable(db, ifExists);
        GDAOPodcastDao.dropTable(db, ifExists);
        GDAOUserSelectedEntityDao.dropTable(db, ifExists);
        GDAOSettingsDao.dropTable(db, ifExists);
        GDAOOperationDao.dropTable(db, ifExists);
        GDAOAppUsageEventDao.dropTable(db, ifExists);
        GDAOAppPlaybackEventDao.dropTable(db, ifExists);
        GDAOAppSongEventDao.dropTable(db, ifExists);
        GDAOAppPodcastEventDao.dropTable(db, ifExists);
        GDAOAppVolumeChangeEventDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase so that everything else
        // works through the Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class stores db and the version. Each registerDaoClass reads the DAO's
        // TABLENAME and Properties by reflection into a DaoConfig, filed in daoConfigMap under
        // that DAO class.
        super(db, SCHEMA_VERSION);
        registerDaoClass(GDAOCountryDao.class);
        registerDaoClass(GDAOStateDao.class);
        registerDaoClass(GDAOCityDao.class);
        registerDaoClass(GDAOGenreDao.class);
        registerDaoClass(GDAOStreamDao.class);
        registerDaoClass(GDAORadioDao.class);
        registerDaoClass(GDAORadioCityDao.class);
        registerDaoClass(GDAORadioGenreDao.class);
        registerDaoClass(GDAORadioListDao.class);
        registerDaoClass(GDAORadioListDetailDao.class);
        registerDaoClass(GDAOPodcastDao.class);
        registerDaoClass(GDAOUserSelectedEntityDao.class);
        registerDaoClass(GDAOSettingsDao.class);
        registerDaoClass(GDAOOperationDao.class);
        registerDaoClass(GDAOAppUsageEventDao.class);
        registerDaoClass(GDAOAppPlaybackEventDao.class);
        registerDaoClass(GDAOAppSongEventDao.class);
        registerDaoClass(GDAOAppPodcastEventDao.class);
        registerDaoClass(GDAOAppVolumeChangeEventDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Sessions made without an argument use Session identity scope. The overload below lets
        // the caller pick another scope, such as None, for the same configs.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database and creates the tables on first use. */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION becomes the user version SQLiteOpenHelper compares on open. The class
            // is abstract, so upgrade behaviour comes from a concrete subclass.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a database file that has no tables yet, so plain CREATE statements
            // without IF NOT EXISTS cannot collide here.
            createAllTables(db, false);
        }
    }
}
