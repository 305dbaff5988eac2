/*
 * Maps DbEntity objects to rows of table app_playback_event, which has nine nullable columns and
 * no primary key. DaoMaster's schema methods call createTable and dropTable, and its registration
 * reads TABLENAME and Properties by reflection to build the config this DAO is constructed with.
 * On insert, greenDAO calls one of the bindValues overloads to fill statement slots 1 to 9 in
 * column order. On load, it calls readEntity with the cursor index of the first column. Every key
 * method reports no key, so rows are found only through queries on Properties.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "app_playback_event" (DbEntity). */
public class GDAOAppPlaybackEventDao extends AbstractDao<DbEntity, Void> {

    /**
     * Read by reflection when DaoMaster registers this class, so it must match the table name used
     * in createTable and dropTable.
     */
    public static final String TABLENAME = "app_playback_event";

    /** Properties of entity DbEntity; usable in queries. */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, entity field name, primary-key flag and column
         * name. Ordinals 0 to 8 match both the CREATE TABLE column order and the readEntity
         * offsets, so reordering one means reordering all three.
         */
        public static final Property RadioId = new Property(0, Long.class, "radioId", false, "radio_id");
        public static final Property StreamId = new Property(1, Long.class, "streamId", false, "stream_id");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0, or NULL when the field is
         * null.
         */
        public static final Property Success = new Property(2, Boolean.class, "success", false, "success");
        public static final Property StartDate = new Property(3, String.class, "startDate", false, "start_date");
        public static final Property EndDate = new Property(4, String.class, "endDate", false, "end_date");
        public static final Property ConnectingDate = new Property(5, String.class, "connectingDate", false, "connecting_date");
        public static final Property ErrorDescription = new Property(6, String.class, "errorDescription", false, "error_description");
        public static final Property HasMetadata = new Property(7, Boolean.class, "hasMetadata", false, "has_metadata");
        public static final Property Source = new Property(8, String.class, "source", false, "source");
    }

    public GDAOAppPlaybackEventDao(DaoConfig config) {
        // Without a session the DAO works on its own. DaoSession uses the two-argument form.
        super(config);
    }

    public GDAOAppPlaybackEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true produces CREATE TABLE IF NOT EXISTS "app_playback_event"
        // followed by the column list.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has NOT NULL or a key constraint, so any DbEntity field may be null and
        // identical rows may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"app_playback_event\" (" +
                "\"radio_id\" INTEGER," +
                "\"stream_id\" INTEGER," +
                "\"success\" INTEGER," +
                "\"start_date\" TEXT," +
                "\"end_date\" TEXT," +
                "\"connecting_date\" TEXT," +
                "\"error_description\" TEXT," +
                "\"has_metadata\" INTEGER," +
                "\"source\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_playback_event\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbEntity entity) {
        // Clearing first matters because a prepared statement can be reused. A null field then
        // leaves its slot unbound, which SQLite stores as NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        Long streamId = entity.streamId;
        if (streamId != null) {
            stmt.bindLong(2, streamId);
        }
        Boolean success = entity.success;
        if (success != null) {
            // true binds 1 and false binds 0, while null leaves the slot NULL, so the column holds
            // three states.
            stmt.bindLong(3, success ? 1L : 0L);
        }
        String startDate = entity.startDate;
        if (startDate != null) {
            stmt.bindString(4, startDate);
        }
        String endDate = entity.endDate;
        if (endDate != null) {
            stmt.bindString(5, endDate);
        }
        String connectingDate = entity.connectingDate;
        if (connectingDate != null) {
            stmt.bindString(6, connectingDate);
        }
        String errorDescription = entity.errorDescription;
        if (errorDescription != null) {
            stmt.bindString(7, errorDescription);
        }
        Boolean hasMetadata = entity.hasMetadata;
        if (hasMetadata != null) {
            stmt.bindLong(8, hasMetadata ? 1L : 0L);
        }
        String source = entity.source;
        if (source != null) {
            stmt.bindString(9, source);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbEntity entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for the raw Android
        // statement. The two must change together, or inserts would differ by code path.
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        Long streamId = entity.streamId;
        if (streamId != null) {
            stmt.bindLong(2, streamId);
        }
        Boolean success = entity.success;
        if (success != null) {
            stmt.bindLong(3, success ? 1L : 0L);
        }
        String startDate = entity.startDate;
        if (startDate != null) {
            stmt.bindString(4, startDate);
        }
        String endDate = entity.endDate;
        if (endDate != null) {
            stmt.bindString(5, endDate);
        }
        String connectingDate = entity.connectingDate;
        if (connectingDate != null) {
            stmt.bindString(6, connectingDate);
        }
        String errorDescription = entity.errorDescription;
        if (errorDescription != null) {
            stmt.bindString(7, errorDescription);
        }
        Boolean hasMetadata = entity.hasMetadata;
        if (hasMetadata != null) {
            stmt.bindLong(8, hasMetadata ? 1L : 0L);
        }
        String source = entity.source;
        if (source != null) {
            stmt.bindString(9, source);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and null is returned for every row.
        return null;
    }

    @Override
    public DbEntity readEntity(Cursor cursor, int offset) {
        DbEntity entity = new DbEntity();
        // Delegates so that fresh and reused entities share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbEntity entity, int offset) {
        // offset is the index of this table's first column in the cursor, so the same code works
        // where these columns do not start at 0. Each column is checked with isNull first, so SQL
        // NULL becomes Java null rather than 0 or false.
        entity.radioId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.streamId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        // Any non-zero stored value reads back as true: 1 gives true and 0 gives false.
        entity.success = cursor.isNull(offset + 2) ? null : (cursor.getShort(offset + 2) != 0);
        entity.startDate = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.endDate = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.connectingDate = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.errorDescription = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.hasMetadata = cursor.isNull(offset + 7) ? null : (cursor.getShort(offset + 7) != 0);
        entity.source = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
    }

    /**
     * The entity has no key field to receive the new rowid, so the value SQLite assigns on insert
     * is dropped.
     */
    @Override
    protected final Void updateKeyAfterInsert(DbEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DbEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(DbEntity entity) {
        // Because this returns false, greenDAO's save() treats every DbEntity as unsaved and
        // inserts a new row each time.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
