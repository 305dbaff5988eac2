/*
 * Maps StreamEntity objects to the stream table, where each row is one stream of a radio with its
 * quality, rank, url text, decode key and params, through greenDAO. The id is the primary key and
 * the SQLite row id; SQLite assigns it on insert when it is null, and updateKeyAfterInsert copies
 * it back. Every nullable field is bound only when set, while decodeKey is a primitive that is
 * always bound and always read. The class also holds a public query field that other code fills in
 * and reuses.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "stream" (StreamEntity). */
public class GDAOStreamDao extends AbstractDao<StreamEntity, Long> {

    public static final String TABLENAME = "stream";

    /** Properties of entity StreamEntity; usable in queries. */
    public static class Properties {
        /**
         * Ordinals drive both reading and binding: Params, ordinal 6, is read at offset+6 and
         * bound at index 7. Field encodedUrl is stored in column url and radioId in column radio.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property Radio = new Property(1, Long.class, "radioId", false, "radio");
        public static final Property Quality = new Property(2, Integer.class, "quality", false, "quality");
        public static final Property Url = new Property(3, String.class, "encodedUrl", false, "url");
        public static final Property Rank = new Property(4, Integer.class, "rank", false, "rank");
        /**
         * Declared with primitive long.class, so unlike the other properties this value has no
         * null state.
         */
        public static final Property DecodeKey = new Property(5, long.class, "decodeKey", false, "decode_key");
        public static final Property Params = new Property(6, String.class, "params", false, "params");
    }

    /** Streams of one radio by rank; built once by Radio.getPlayables, parameter 0 is the radio id. */
    public org.greenrobot.greendao.query.Query<StreamEntity> streamsByRadioQuery;

    /**
     * Neither constructor assigns streamsByRadioQuery, so it stays null until it is set from
     * outside this class.
     */
    public GDAOStreamDao(DaoConfig config) {
        super(config);
    }

    public GDAOStreamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // decode_key is NOT NULL DEFAULT 0, which matches the primitive field and lets readEntity
        // skip the isNull check; the other columns allow NULL. INTEGER PRIMARY KEY makes id the
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"stream\" (" +
                "\"id\" INTEGER PRIMARY KEY," +
                "\"radio\" INTEGER," +
                "\"quality\" INTEGER," +
                "\"url\" TEXT," +
                "\"rank\" INTEGER," +
                "\"decode_key\" INTEGER NOT NULL DEFAULT 0," +
                "\"params\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"stream\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StreamEntity entity) {
        // The reused statement is cleared so that each null field skipped below binds as NULL
        // instead of the last stream's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(2, radioId);
        }
        Integer quality = entity.quality;
        if (quality != null) {
            stmt.bindLong(3, quality);
        }
        String encodedUrl = entity.encodedUrl;
        if (encodedUrl != null) {
            stmt.bindString(4, encodedUrl);
        }
        Integer rank = entity.rank;
        if (rank != null) {
            stmt.bindLong(5, rank);
        }
        // Bound unconditionally because a primitive cannot be null, so a value is written on every
        // insert and update.
        stmt.bindLong(6, entity.decodeKey);
        String params = entity.params;
        if (params != null) {
            stmt.bindString(7, params);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StreamEntity entity) {
        // Same bindings as the DatabaseStatement overload; the indices must stay equal in both.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(2, radioId);
        }
        Integer quality = entity.quality;
        if (quality != null) {
            stmt.bindLong(3, quality);
        }
        String encodedUrl = entity.encodedUrl;
        if (encodedUrl != null) {
            stmt.bindString(4, encodedUrl);
        }
        Integer rank = entity.rank;
        if (rank != null) {
            stmt.bindLong(5, rank);
        }
        stmt.bindLong(6, entity.decodeKey);
        String params = entity.params;
        if (params != null) {
            stmt.bindString(7, params);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block, read as null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StreamEntity readEntity(Cursor cursor, int offset) {
        StreamEntity entity = new StreamEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StreamEntity entity, int offset) {
        // Columns are read relative to offset so a stream can be read from a joined row. isNull
        // keeps a NULL id, quality, rank or text as null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.radioId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.quality = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.encodedUrl = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.rank = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
        // No isNull check here, because the column is NOT NULL and a value is always present.
        entity.decodeKey = cursor.getLong(offset + 5);
        entity.params = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    protected final Long updateKeyAfterInsert(StreamEntity entity, long rowId) {
        // Example: a stream inserted with a null id that SQLite stores at row 30 ends up with id
        // 30, so later updates target that row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(StreamEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(StreamEntity entity) {
        // Relies on a non-null entity, unlike getKey, which returns null for one.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
