/*
 * Maps GDAOOperation rows, an id with an ord integer and a hidden flag, to and from the global_ops
 * table for greenDAO. AbstractDao drives it: bindValues fills statements, and readEntity and
 * readKey read cursor rows. updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "global_ops" (GDAOOperation). */
public class GDAOOperationDao extends AbstractDao<GDAOOperation, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "global_ops";

    /** Properties of entity GDAOOperation; usable in queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Ordinals give column positions for both bindValues (ordinal + 1) and readEntity (offset
         * + ordinal).
         */
        public static final Property Ord = new Property(1, Integer.class, "ord", false, "ord");
        public static final Property Hidden = new Property(2, Boolean.class, "hidden", false, "hidden");
    }

    public GDAOOperationDao(DaoConfig config) {
        super(config);
    }

    public GDAOOperationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As an INTEGER PRIMARY KEY, id is SQLite's rowid, and hidden is stored as INTEGER because
        // SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"global_ops\" (" +
                "\"id\" INTEGER PRIMARY KEY," +
                "\"ord\" INTEGER," +
                "\"hidden\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"global_ops\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GDAOOperation entity) {
        // The statement may be reused, so clearing first keeps a previous entity's value out of a
        // null field.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer ord = entity.ord;
        if (ord != null) {
            stmt.bindLong(2, ord);
        }
        Boolean hidden = entity.hidden;
        if (hidden != null) {
            // true binds as 1 and false as 0; a null flag stays NULL.
            stmt.bindLong(3, hidden ? 1L : 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; the two must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GDAOOperation entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer ord = entity.ord;
        if (ord != null) {
            stmt.bindLong(2, ord);
        }
        Boolean hidden = entity.hidden;
        if (hidden != null) {
            stmt.bindLong(3, hidden ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GDAOOperation readEntity(Cursor cursor, int offset) {
        GDAOOperation entity = new GDAOOperation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GDAOOperation entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.ord = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        // getShort != 0 turns a stored 1 into true and 0 into false; NULL gives null, so an unset
        // hidden flag stays distinct from false.
        entity.hidden = cursor.isNull(offset + 2) ? null : (cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(GDAOOperation entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(GDAOOperation entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(GDAOOperation entity) {
        // Requires a non-null entity, whereas getKey tolerates null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
