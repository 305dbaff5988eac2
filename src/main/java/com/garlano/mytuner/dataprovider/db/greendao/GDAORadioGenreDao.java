/*
 * Maps GDAORadioGenre objects to the radios_genres table, a two-column link between a radio and a
 * genre, through greenDAO. There is no primary key, so the key type is Void and every key method
 * returns null or false. Duplicate links are prevented by the UNIQUE constraint instead. Writes
 * bind radio and then genre, and reads take them from the cursor in the same order.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "radios_genres" (GDAORadioGenre). */
public class GDAORadioGenreDao extends AbstractDao<GDAORadioGenre, Void> {

    public static final String TABLENAME = "radios_genres";

    /** Properties of entity GDAORadioGenre; usable in queries. */
    public static class Properties {
        public static final Property Radio = new Property(0, Long.class, "radioId", false, "radio");
        public static final Property Genre = new Property(1, Long.class, "genreId", false, "genre");
    }

    public GDAORadioGenreDao(DaoConfig config) {
        super(config);
    }

    public GDAORadioGenreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ON CONFLICT REPLACE turns a repeated (radio, genre) insert into a replacement, so
        // inserting radio 3 with genre 7 twice still leaves one row. SQLite does not count pairs
        // with a NULL id as duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"radios_genres\" (" +
                "\"radio\" INTEGER," +
                "\"genre\" INTEGER, UNIQUE (\"radio\", \"genre\") ON CONFLICT REPLACE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"radios_genres\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GDAORadioGenre entity) {
        // Clears earlier bindings on the reused statement so that a null id is written as NULL and
        // not as the previous entity's value.
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        Long genreId = entity.genreId;
        if (genreId != null) {
            stmt.bindLong(2, genreId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GDAORadioGenre entity) {
        // Same as the DatabaseStatement overload; in both, the bind index is the ordinal plus one.
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        Long genreId = entity.genreId;
        if (genreId != null) {
            stmt.bindLong(2, genreId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GDAORadioGenre readEntity(Cursor cursor, int offset) {
        GDAORadioGenre entity = new GDAORadioGenre();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GDAORadioGenre entity, int offset) {
        // Columns start at offset, and NULL ids stay null instead of becoming 0.
        entity.radioId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.genreId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    protected final Void updateKeyAfterInsert(GDAORadioGenre entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(GDAORadioGenre entity) {
        return null;
    }

    @Override
    public boolean hasKey(GDAORadioGenre entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
