/*
 * Maps ZappingEntity objects to rows of table app_song_event, which has seven nullable columns and
 * no primary key. DaoMaster creates and drops the table through the static methods and registers
 * the class, turning its TABLENAME and Properties into the DaoConfig passed in here. Inserts go
 * through bindValues, which fills slots 1 to 7 in column order. Loads go through readEntity, which
 * reads the same seven columns starting at a given offset. Several fields map to columns of
 * another name: rawMetadata to metadata, actionTaken to was_zapping, startTime to start_date and
 * endTime to end_date.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "app_song_event" (ZappingEntity). */
public class GDAOAppSongEventDao extends AbstractDao<ZappingEntity, Void> {

    /**
     * Read by reflection during registration, so it must equal the table name in the SQL below.
     */
    public static final String TABLENAME = "app_song_event";

    /** Properties of entity ZappingEntity; usable in queries. */
    public static class Properties {
        public static final Property RadioId = new Property(0, Long.class, "radioId", false, "radio_id");
        public static final Property SongId = new Property(1, Long.class, "songId", false, "song_id");
        /**
         * Queries go through the Property, so filtering on RawMetadata targets column metadata.
         * The field name matters only for mapping values.
         */
        public static final Property RawMetadata = new Property(2, String.class, "rawMetadata", false, "metadata");
        /**
         * This and the next property are Boolean columns, each stored as INTEGER 1, 0 or NULL.
         */
        public static final Property ActionTaken = new Property(3, Boolean.class, "actionTaken", false, "was_zapping");
        public static final Property IncreasedVolume = new Property(4, Boolean.class, "increasedVolume", false, "increased_volume");
        public static final Property StartTime = new Property(5, String.class, "startTime", false, "start_date");
        public static final Property EndTime = new Property(6, String.class, "endTime", false, "end_date");
    }

    public GDAOAppSongEventDao(DaoConfig config) {
        super(config);
    }

    public GDAOAppSongEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has a NOT NULL or key constraint, so any field may be null and identical rows
        // may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"app_song_event\" (" +
                "\"radio_id\" INTEGER," +
                "\"song_id\" INTEGER," +
                "\"metadata\" TEXT," +
                "\"was_zapping\" INTEGER," +
                "\"increased_volume\" INTEGER," +
                "\"start_date\" TEXT," +
                "\"end_date\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_song_event\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZappingEntity entity) {
        // Clearing first stops a reused statement from carrying over a value when this entity's
        // field is null.
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        Long songId = entity.songId;
        if (songId != null) {
            stmt.bindLong(2, songId);
        }
        String rawMetadata = entity.rawMetadata;
        if (rawMetadata != null) {
            stmt.bindString(3, rawMetadata);
        }
        // For example, actionTaken true binds 1 in slot 4, which is column was_zapping.
        Boolean actionTaken = entity.actionTaken;
        if (actionTaken != null) {
            stmt.bindLong(4, actionTaken ? 1L : 0L);
        }
        Boolean increasedVolume = entity.increasedVolume;
        if (increasedVolume != null) {
            stmt.bindLong(5, increasedVolume ? 1L : 0L);
        }
        String startTime = entity.startTime;
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
        String endTime = entity.endTime;
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZappingEntity entity) {
        // The SQLiteStatement twin of the overload above; its slot numbers must stay identical.
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        Long songId = entity.songId;
        if (songId != null) {
            stmt.bindLong(2, songId);
        }
        String rawMetadata = entity.rawMetadata;
        if (rawMetadata != null) {
            stmt.bindString(3, rawMetadata);
        }
        Boolean actionTaken = entity.actionTaken;
        if (actionTaken != null) {
            stmt.bindLong(4, actionTaken ? 1L : 0L);
        }
        Boolean increasedVolume = entity.increasedVolume;
        if (increasedVolume != null) {
            stmt.bindLong(5, increasedVolume ? 1L : 0L);
        }
        String startTime = entity.startTime;
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
        String endTime = entity.endTime;
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }

    @Override
    public ZappingEntity readEntity(Cursor cursor, int offset) {
        ZappingEntity entity = new ZappingEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZappingEntity entity, int offset) {
        // offset marks the first of the seven columns in the cursor. Each read checks isNull
        // first, so a NULL never turns into 0 or false.
        entity.radioId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.songId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.rawMetadata = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // getShort != 0 turns the stored flag back into a Boolean, so any non-zero value counts as
        // true.
        entity.actionTaken = cursor.isNull(offset + 3) ? null : (cursor.getShort(offset + 3) != 0);
        entity.increasedVolume = cursor.isNull(offset + 4) ? null : (cursor.getShort(offset + 4) != 0);
        entity.startTime = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.endTime = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    /**
     * The assigned rowid has no field to go into and is dropped.
     */
    @Override
    protected final Void updateKeyAfterInsert(ZappingEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ZappingEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ZappingEntity entity) {
        // With no key, save() inserts every time, and update or delete by key cannot address a
        // row.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
