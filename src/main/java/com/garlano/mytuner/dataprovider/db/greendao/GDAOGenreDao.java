/*
 * Maps genres, an id and a name, to and from the genre table for greenDAO. bindValues fills insert
 * and update statements, and readEntity and readKey rebuild rows from a cursor.
 * updateKeyAfterInsert copies the assigned row id into the entity.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "genre" (GenreEntity). */
public class GDAOGenreDao extends AbstractDao<GenreEntity, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "genre";

    /** Properties of entity GenreEntity; usable in queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property Name = new Property(1, String.class, "name", false, "name");
    }

    public GDAOGenreDao(DaoConfig config) {
        super(config);
    }

    public GDAOGenreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As an INTEGER PRIMARY KEY, id is SQLite's rowid, so a genre inserted with a null id is
        // given one automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"genre\" (" +
                "\"id\" INTEGER PRIMARY KEY," +
                "\"name\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"genre\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GenreEntity entity) {
        // The statement may be reused, so clearing first makes a null id or name bind as NULL
        // instead of the previous value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; the two must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GenreEntity entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GenreEntity readEntity(Cursor cursor, int offset) {
        GenreEntity entity = new GenreEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GenreEntity entity, int offset) {
        // Columns are read at offset, so with offset 5 the id is column 5 and the name column 6; a
        // NULL column gives null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected final Long updateKeyAfterInsert(GenreEntity entity, long rowId) {
        // Writes the row id SQLite assigned into the entity, so a later update or delete can find
        // it.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(GenreEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(GenreEntity entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
