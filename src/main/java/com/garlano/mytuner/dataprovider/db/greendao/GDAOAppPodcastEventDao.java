/*
 * Maps CachedMetadataEntity objects to rows of table app_podcast_event, which has six nullable
 * columns and no primary key. The entity's fields go to columns of different names: key to
 * podcast_id, parentId to episode_id, title to start_date, subtitle to connecting_date, ownerId to
 * time_played and enabled to success. Properties, createTable, bindValues and readEntity all rely
 * on that one order of six columns.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "app_podcast_event" (CachedMetadataEntity). */
public class GDAOAppPodcastEventDao extends AbstractDao<CachedMetadataEntity, Void> {

    public static final String TABLENAME = "app_podcast_event";

    /** Properties of entity CachedMetadataEntity; usable in queries. */
    public static class Properties {
        /**
         * The third argument is the entity field greenDAO reads and writes, and the last is the
         * SQL column. A query on PodcastId therefore filters podcast_id, while the value is
         * carried in the key field.
         */
        public static final Property PodcastId = new Property(0, Long.class, "key", false, "podcast_id");
        public static final Property EpisodeId = new Property(1, Long.class, "parentId", false, "episode_id");
        public static final Property StartDate = new Property(2, String.class, "title", false, "start_date");
        public static final Property ConnectingDate = new Property(3, String.class, "subtitle", false, "connecting_date");
        public static final Property TimePlayed = new Property(4, Long.class, "ownerId", false, "time_played");
        /**
         * Stored as INTEGER 1 or 0, and read back as true for any non-zero value.
         */
        public static final Property Success = new Property(5, Boolean.class, "enabled", false, "success");
    }

    public GDAOAppPodcastEventDao(DaoConfig config) {
        super(config);
    }

    public GDAOAppPodcastEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There are no NOT NULL or key constraints, so nulls and duplicate rows are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"app_podcast_event\" (" +
                "\"podcast_id\" INTEGER," +
                "\"episode_id\" INTEGER," +
                "\"start_date\" TEXT," +
                "\"connecting_date\" TEXT," +
                "\"time_played\" INTEGER," +
                "\"success\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_podcast_event\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CachedMetadataEntity entity) {
        // Clears the previous entity's bindings so a null field inserts NULL rather than a stale
        // value. Slots 1 to 6 follow the column order.
        stmt.clearBindings();
        Long key = entity.key;
        if (key != null) {
            stmt.bindLong(1, key);
        }
        Long parentId = entity.parentId;
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }
        String subtitle = entity.subtitle;
        if (subtitle != null) {
            stmt.bindString(4, subtitle);
        }
        // ownerId is written unchanged as an integer into time_played.
        Long ownerId = entity.ownerId;
        if (ownerId != null) {
            stmt.bindLong(5, ownerId);
        }
        Boolean enabled = entity.enabled;
        if (enabled != null) {
            stmt.bindLong(6, enabled ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CachedMetadataEntity entity) {
        // Must bind exactly like the DatabaseStatement overload above.
        stmt.clearBindings();
        Long key = entity.key;
        if (key != null) {
            stmt.bindLong(1, key);
        }
        Long parentId = entity.parentId;
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }
        String subtitle = entity.subtitle;
        if (subtitle != null) {
            stmt.bindString(4, subtitle);
        }
        Long ownerId = entity.ownerId;
        if (ownerId != null) {
            stmt.bindLong(5, ownerId);
        }
        Boolean enabled = entity.enabled;
        if (enabled != null) {
            stmt.bindLong(6, enabled ? 1L : 0L);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so null is returned for every row.
        return null;
    }

    @Override
    public CachedMetadataEntity readEntity(Cursor cursor, int offset) {
        CachedMetadataEntity entity = new CachedMetadataEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CachedMetadataEntity entity, int offset) {
        // Reads from offset onward in the column order of createTable. The isNull checks keep SQL
        // NULL as Java null.
        entity.key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.parentId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.subtitle = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.ownerId = cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
        entity.enabled = cursor.isNull(offset + 5) ? null : (cursor.getShort(offset + 5) != 0);
    }

    /**
     * The rowid SQLite assigns is dropped because the entity has no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(CachedMetadataEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CachedMetadataEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(CachedMetadataEntity entity) {
        // With no key, save() inserts every time, and key-based lookups have nothing to match.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
