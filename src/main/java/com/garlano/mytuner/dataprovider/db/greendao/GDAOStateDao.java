/*
 * Maps StationEntity objects to the state table, whose rows hold an id, a name and a country,
 * through greenDAO. The id column is the primary key and the SQLite row id, so an insert with a
 * null id gets a new id that updateKeyAfterInsert writes back into the entity. The Property
 * ordinals fix the order used by both bindValues overloads and by readEntity. A column that is
 * added or moved must therefore be changed in all three places and in createTable.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "state" (StationEntity). */
public class GDAOStateDao extends AbstractDao<StationEntity, Long> {

    public static final String TABLENAME = "state";

    /** Properties of entity StationEntity; usable in queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property Name = new Property(1, String.class, "name", false, "name");
        /**
         * Field countryId maps to column country; ordinal 2 is read at offset+2 and bound at index
         * 3.
         */
        public static final Property Country = new Property(2, Long.class, "countryId", false, "country");
    }

    public GDAOStateDao(DaoConfig config) {
        super(config);
    }

    public GDAOStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes id an alias of the row id, so id values are unique and SQLite
        // picks one when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"state\" (" +
                "\"id\" INTEGER PRIMARY KEY," +
                "\"name\" TEXT," +
                "\"country\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"state\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StationEntity entity) {
        // Reused statements keep their old bindings, so clearing first makes every null field
        // skipped below bind as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long countryId = entity.countryId;
        if (countryId != null) {
            stmt.bindLong(3, countryId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StationEntity entity) {
        // Same as the DatabaseStatement overload; the two must match index for index.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long countryId = entity.countryId;
        if (countryId != null) {
            stmt.bindLong(3, countryId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first column of this entity's block and keeps NULL as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StationEntity readEntity(Cursor cursor, int offset) {
        StationEntity entity = new StationEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StationEntity entity, int offset) {
        // offset lets the entity be read from a joined row, and isNull stops NULLs from becoming
        // 0.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.countryId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(StationEntity entity, long rowId) {
        // Example: inserting a state with a null id that SQLite stores at row 12 leaves the entity
        // with id 12.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(StationEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(StationEntity entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
