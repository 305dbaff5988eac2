/*
 * Stores ChartEntity objects in the radio_list table, one row per list with an id, a name and a
 * rank, through greenDAO. The id is the primary key and the SQLite row id. An insert with a null
 * id gets one from SQLite, and updateKeyAfterInsert writes it back, after which getKey and hasKey
 * see it. Writes bind fields in Property order and readEntity reads them back by the same
 * ordinals, so the two must change together.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "radio_list" (ChartEntity). */
public class GDAORadioListDao extends AbstractDao<ChartEntity, Long> {

    public static final String TABLENAME = "radio_list";

    /** Properties of entity ChartEntity; usable in queries. */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set, and greenDAO uses it for loading, updating and
         * deleting by key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property Name = new Property(1, String.class, "name", false, "name");
        public static final Property Rank = new Property(2, Integer.class, "rank", false, "rank");
    }

    public GDAORadioListDao(DaoConfig config) {
        super(config);
    }

    public GDAORadioListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes id an alias of the row id, so it is unique and is assigned
        // automatically when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"radio_list\" (" +
                "\"id\" INTEGER PRIMARY KEY," +
                "\"name\" TEXT," +
                "\"rank\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"radio_list\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChartEntity entity) {
        // Clearing the reused statement makes the null fields, which are skipped, go in as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Integer rank = entity.rank;
        if (rank != null) {
            // rank is an Integer bound through bindLong and read back with getInt.
            stmt.bindLong(3, rank);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChartEntity entity) {
        // Mirror of the DatabaseStatement overload with the same bind indices.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Integer rank = entity.rank;
        if (rank != null) {
            stmt.bindLong(3, rank);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChartEntity readEntity(Cursor cursor, int offset) {
        ChartEntity entity = new ChartEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChartEntity entity, int offset) {
        // offset marks the first column of this entity in the row. isNull keeps a NULL id, name or
        // rank as null rather than 0.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.rank = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChartEntity entity, long rowId) {
        // Example: a list inserted without an id that SQLite stores at row 7 ends up with id 7.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ChartEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(ChartEntity entity) {
        // Unlike getKey, this does not handle a null entity.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
