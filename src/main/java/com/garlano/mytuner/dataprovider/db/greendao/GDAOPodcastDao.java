/*
 * Maps podcasts, an id plus name, artist name, description and artwork URL text, to and from the
 * podcast table for greenDAO. createTable and dropTable manage the schema. AbstractDao calls
 * bindValues for inserts and updates and readEntity and readKey when loading from a cursor. It
 * calls updateKeyAfterInsert to store the assigned row id in the entity.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "podcast" (PodcastEntity). */
public class GDAOPodcastDao extends AbstractDao<PodcastEntity, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "podcast";

    /** Properties of entity PodcastEntity; usable in queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property Name = new Property(1, String.class, "name", false, "name");
        /**
         * Underscore Property names map to camelCase fields, such as artistName, and to snake_case
         * columns, such as artist_name. The ordinal sets the column position in bindValues and
         * readEntity.
         */
        public static final Property Artist_name = new Property(2, String.class, "artistName", false, "artist_name");
        public static final Property Description = new Property(3, String.class, "description", false, "description");
        public static final Property Artwork_url = new Property(4, String.class, "artworkUrl", false, "artwork_url");
    }

    public GDAOPodcastDao(DaoConfig config) {
        super(config);
    }

    public GDAOPodcastDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"podcast\" (" +
                "\"id\" INTEGER PRIMARY KEY," +
                "\"name\" TEXT," +
                "\"artist_name\" TEXT," +
                "\"description\" TEXT," +
                "\"artwork_url\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"podcast\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PodcastEntity entity) {
        // The statement may be reused, so clearing first makes every null text field bind as NULL
        // rather than the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String artistName = entity.artistName;
        if (artistName != null) {
            stmt.bindString(3, artistName);
        }
        String description = entity.description;
        if (description != null) {
            stmt.bindString(4, description);
        }
        String artworkUrl = entity.artworkUrl;
        if (artworkUrl != null) {
            stmt.bindString(5, artworkUrl);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; the two must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PodcastEntity entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String artistName = entity.artistName;
        if (artistName != null) {
            stmt.bindString(3, artistName);
        }
        String description = entity.description;
        if (description != null) {
            stmt.bindString(4, description);
        }
        String artworkUrl = entity.artworkUrl;
        if (artworkUrl != null) {
            stmt.bindString(5, artworkUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PodcastEntity readEntity(Cursor cursor, int offset) {
        PodcastEntity entity = new PodcastEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PodcastEntity entity, int offset) {
        // Fields are read at offset + ordinal, so the podcast can start partway into a wider
        // cursor row; with offset 2, id is column 2 and artwork_url column 6.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.artistName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.description = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.artworkUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(PodcastEntity entity, long rowId) {
        // A podcast inserted with a null id that SQLite places in row 7 ends with entity.id equal
        // to 7.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PodcastEntity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(PodcastEntity entity) {
        // Requires a non-null entity, whereas getKey tolerates null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
