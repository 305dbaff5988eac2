/*
 * Maps UserSelectedEntity objects to rows of user_selected_entities for greenDAO. The table has no
 * primary key, so the DAO reports none: readKey and getKey give null and hasKey gives false. Rows
 * are told apart only by the UNIQUE (id, type, subtype) constraint, which replaces any existing
 * row with the same triple. bindValues writes the five columns in Properties order, and readEntity
 * reads them back at offset plus the same ordinal.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "user_selected_entities" (UserSelectedEntity). */
public class GDAOUserSelectedEntityDao extends AbstractDao<UserSelectedEntity, Void> {

    public static final String TABLENAME = "user_selected_entities";

    /** Properties of entity UserSelectedEntity; usable in queries. */
    public static class Properties {
        /**
         * Each ordinal is the column's position: bindValues binds at ordinal+1 and readEntity
         * reads at offset+ordinal, so these numbers, the CREATE TABLE column order and both
         * methods must change together.
         */
        public static final Property Id = new Property(0, long.class, "id", false, "id");
        public static final Property Type = new Property(1, int.class, "type", false, "type");
        public static final Property Subtype = new Property(2, int.class, "subtype", false, "subtype");
        public static final Property Timestamp = new Property(3, Long.class, "timestamp", false, "timestamp");
        /**
         * The Java field order is stored in column n_ord, so queries must use this property and
         * not the field name.
         */
        public static final Property N_ord = new Property(4, Integer.class, "order", false, "n_ord");
    }

    public GDAOUserSelectedEntityDao(DaoConfig config) {
        super(config);
    }

    public GDAOUserSelectedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call is a no-op on a database that already has the table,
        // rather than an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ON CONFLICT REPLACE makes an insert an upsert: saving favourite radio 42 (id 42, type 0,
        // subtype 0) a second time deletes the old row and stores the new timestamp and order,
        // leaving one row.
        db.execSQL("CREATE TABLE " + constraint + "\"user_selected_entities\" (" +
                "\"id\" INTEGER NOT NULL," +
                "\"type\" INTEGER NOT NULL," +
                "\"subtype\" INTEGER NOT NULL," +
                "\"timestamp\" INTEGER," +
                "\"n_ord\" INTEGER, UNIQUE (\"id\", \"type\", \"subtype\") ON CONFLICT REPLACE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_selected_entities\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSelectedEntity entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's timestamp or order when this entity's are null; parameters left unbound are
        // written as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.type);
        stmt.bindLong(3, entity.subtype);
        Long timestamp = entity.timestamp;
        if (timestamp != null) {
            stmt.bindLong(4, timestamp);
        }
        Integer order = entity.order;
        if (order != null) {
            stmt.bindLong(5, order);
        }
    }

    /**
     * Must bind exactly like the DatabaseStatement overload, since greenDAO may use either
     * statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserSelectedEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.type);
        stmt.bindLong(3, entity.subtype);
        Long timestamp = entity.timestamp;
        if (timestamp != null) {
            stmt.bindLong(4, timestamp);
        }
        Integer order = entity.order;
        if (order != null) {
            stmt.bindLong(5, order);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is never a key to read.
        return null;
    }

    @Override
    public UserSelectedEntity readEntity(Cursor cursor, int offset) {
        UserSelectedEntity entity = new UserSelectedEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserSelectedEntity entity, int offset) {
        entity.id = cursor.getLong(offset + 0);
        entity.type = cursor.getInt(offset + 1);
        entity.subtype = cursor.getInt(offset + 2);
        // isNull is checked because getLong would turn a NULL column into 0, which could not be
        // told apart from a real timestamp of 0.
        entity.timestamp = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
        entity.order = cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4);
    }

    /**
     * The SQLite rowId is ignored because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(UserSelectedEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(UserSelectedEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(UserSelectedEntity entity) {
        // With false, greenDAO cannot find or update a row through the entity's key, so a change
        // must be written as a new insert that the unique constraint then replaces.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
