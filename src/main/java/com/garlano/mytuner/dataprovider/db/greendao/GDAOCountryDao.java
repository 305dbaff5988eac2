/*
 * Maps countries to and from the country table for greenDAO, storing the Boolean flags useStates
 * and showInList as INTEGER 1 or 0. createTable and dropTable manage the schema. The inherited
 * AbstractDao calls bindValues on insert and update and readEntity and readKey when loading. It
 * calls updateKeyAfterInsert to write the new row id into the entity.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "country" (CountryEntity). */
public class GDAOCountryDao extends AbstractDao<CountryEntity, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "country";

    /** Properties of entity CountryEntity; usable in queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property Name = new Property(1, String.class, "name", false, "name");
        /**
         * The ordinal is the column position used by bindValues (ordinal + 1) and readEntity
         * (offset + ordinal). Underscore Property names map to camelCase fields such as flagUrl
         * and columns such as flag_url.
         */
        public static final Property Flag_url = new Property(2, String.class, "flagUrl", false, "flag_url");
        public static final Property Code = new Property(3, String.class, "code", false, "code");
        public static final Property Use_states = new Property(4, Boolean.class, "useStates", false, "use_states");
        public static final Property Show_in_list = new Property(5, Boolean.class, "showInList", false, "show_in_list");
    }

    public GDAOCountryDao(DaoConfig config) {
        super(config);
    }

    public GDAOCountryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"country\" (" +
                "\"id\" INTEGER PRIMARY KEY," +
                "\"name\" TEXT," +
                "\"flag_url\" TEXT," +
                "\"code\" TEXT," +
                "\"use_states\" INTEGER," +
                "\"show_in_list\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"country\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountryEntity entity) {
        // The statement may be reused, so clearing first keeps a previous entity's value from
        // leaking into a null field.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String flagUrl = entity.flagUrl;
        if (flagUrl != null) {
            stmt.bindString(3, flagUrl);
        }
        String code = entity.code;
        if (code != null) {
            stmt.bindString(4, code);
        }
        Boolean useStates = entity.useStates;
        if (useStates != null) {
            // SQLite has no boolean type, so true binds as 1 and false as 0; a null flag is left
            // unbound and stored as NULL.
            stmt.bindLong(5, useStates ? 1L : 0L);
        }
        Boolean showInList = entity.showInList;
        if (showInList != null) {
            stmt.bindLong(6, showInList ? 1L : 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; the two must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CountryEntity entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String flagUrl = entity.flagUrl;
        if (flagUrl != null) {
            stmt.bindString(3, flagUrl);
        }
        String code = entity.code;
        if (code != null) {
            stmt.bindString(4, code);
        }
        Boolean useStates = entity.useStates;
        if (useStates != null) {
            stmt.bindLong(5, useStates ? 1L : 0L);
        }
        Boolean showInList = entity.showInList;
        if (showInList != null) {
            stmt.bindLong(6, showInList ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CountryEntity readEntity(Cursor cursor, int offset) {
        CountryEntity entity = new CountryEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CountryEntity entity, int offset) {
        // Fields are read at offset + ordinal; with offset 4, id is column 4 and show_in_list
        // column 9.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.flagUrl = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.code = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // Any nonzero stored value reads as true, 0 as false and NULL as null, so all three states
        // of the Boolean survive a round trip.
        entity.useStates = cursor.isNull(offset + 4) ? null : (cursor.getShort(offset + 4) != 0);
        entity.showInList = cursor.isNull(offset + 5) ? null : (cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CountryEntity entity, long rowId) {
        // Stores the row id SQLite assigned so the entity can be updated or deleted by key
        // afterwards.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(CountryEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(CountryEntity entity) {
        // Requires a non-null entity, whereas getKey tolerates null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
