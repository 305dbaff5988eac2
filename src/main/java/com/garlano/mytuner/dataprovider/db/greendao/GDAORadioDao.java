/*
 * Maps GDAORadio objects to rows of the radio table with greenDAO, binding eleven columns in
 * Property order for writes and reading them back by the same ordinals from cursors. The id column
 * is the primary key; when it is null on insert, SQLite picks the row id and updateKeyAfterInsert
 * copies it into the entity. Entities attached by a DAO built with a session are handed that
 * session by attachEntity. Boolean fields are stored as INTEGER 0 or 1 and read back as true for
 * any non-zero value.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "radio" (GDAORadio). */
public class GDAORadioDao extends AbstractDao<GDAORadio, Long> {

    public static final String TABLENAME = "radio";

    /** Properties of entity GDAORadio; usable in queries. */
    public static class Properties {
        /**
         * Ordinals must match both the cursor column read in readEntity and the bind index minus
         * one: Status has ordinal 10, is read at offset+10 and bound at index 11. Some field names
         * differ from their columns, such as countryId stored in column country.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property Name = new Property(1, String.class, "name", false, "name");
        public static final Property Ord = new Property(2, Integer.class, "ord", false, "ord");
        public static final Property Country = new Property(3, Long.class, "countryId", false, "country");
        public static final Property Image_url = new Property(4, String.class, "imageUrl", false, "image_url");
        public static final Property Has_metadata = new Property(5, Boolean.class, "hasMetadata", false, "has_metadata");
        public static final Property Hidden = new Property(6, Boolean.class, "hidden", false, "hidden");
        public static final Property Ignore_metadata = new Property(7, Boolean.class, "ignoreMetadata", false, "ignore_metadata");
        public static final Property Geolocation_codes = new Property(8, String.class, "geolocationCodes", false, "geolocation_codes");
        public static final Property Regional_slug = new Property(9, String.class, "regionalSlug", false, "regional_slug");
        public static final Property Status = new Property(10, String.class, "status", false, "status");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to the entity.
     */
    private DaoSession daoSession;

    public GDAORadioDao(DaoConfig config) {
        super(config);
    }

    public GDAORadioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes id the SQLite row id, so an insert with a null id gets a fresh
        // value. The boolean columns are declared INTEGER because SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"radio\" (" +
                "\"id\" INTEGER PRIMARY KEY," +
                "\"name\" TEXT," +
                "\"ord\" INTEGER," +
                "\"country\" INTEGER," +
                "\"image_url\" TEXT," +
                "\"has_metadata\" INTEGER," +
                "\"hidden\" INTEGER," +
                "\"ignore_metadata\" INTEGER," +
                "\"geolocation_codes\" TEXT," +
                "\"regional_slug\" TEXT," +
                "\"status\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"radio\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GDAORadio entity) {
        // Statements are reused, so clearing first makes each field that is skipped below for
        // being null bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Integer ord = entity.ord;
        if (ord != null) {
            // The Integer widens to long because the statement binds all integers as 64-bit
            // values.
            stmt.bindLong(3, ord);
        }
        Long countryId = entity.countryId;
        if (countryId != null) {
            stmt.bindLong(4, countryId);
        }
        String imageUrl = entity.imageUrl;
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
        Boolean hasMetadata = entity.hasMetadata;
        if (hasMetadata != null) {
            // true is written as 1 and false as 0. A null Boolean leaves the column NULL, so these
            // columns have three states.
            stmt.bindLong(6, hasMetadata ? 1L : 0L);
        }
        Boolean hidden = entity.hidden;
        if (hidden != null) {
            stmt.bindLong(7, hidden ? 1L : 0L);
        }
        Boolean ignoreMetadata = entity.ignoreMetadata;
        if (ignoreMetadata != null) {
            stmt.bindLong(8, ignoreMetadata ? 1L : 0L);
        }
        String geolocationCodes = entity.geolocationCodes;
        if (geolocationCodes != null) {
            stmt.bindString(9, geolocationCodes);
        }
        String regionalSlug = entity.regionalSlug;
        if (regionalSlug != null) {
            stmt.bindString(10, regionalSlug);
        }
        String status = entity.status;
        if (status != null) {
            stmt.bindString(11, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GDAORadio entity) {
        // Mirror of the DatabaseStatement overload for the Android statement; any column change
        // has to be made in both.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Integer ord = entity.ord;
        if (ord != null) {
            stmt.bindLong(3, ord);
        }
        Long countryId = entity.countryId;
        if (countryId != null) {
            stmt.bindLong(4, countryId);
        }
        String imageUrl = entity.imageUrl;
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
        Boolean hasMetadata = entity.hasMetadata;
        if (hasMetadata != null) {
            stmt.bindLong(6, hasMetadata ? 1L : 0L);
        }
        Boolean hidden = entity.hidden;
        if (hidden != null) {
            stmt.bindLong(7, hidden ? 1L : 0L);
        }
        Boolean ignoreMetadata = entity.ignoreMetadata;
        if (ignoreMetadata != null) {
            stmt.bindLong(8, ignoreMetadata ? 1L : 0L);
        }
        String geolocationCodes = entity.geolocationCodes;
        if (geolocationCodes != null) {
            stmt.bindString(9, geolocationCodes);
        }
        String regionalSlug = entity.regionalSlug;
        if (regionalSlug != null) {
            stmt.bindString(10, regionalSlug);
        }
        String status = entity.status;
        if (status != null) {
            stmt.bindString(11, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block in the row, read as null when the id column
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GDAORadio readEntity(Cursor cursor, int offset) {
        GDAORadio entity = new GDAORadio();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GDAORadio entity, int offset) {
        // offset is where this entity's columns start in the cursor row; it is non-zero when the
        // row comes from a join with another table's columns in front.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.ord = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.countryId = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
        entity.imageUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // Any non-zero value reads as true, so a stored 2 becomes true, while NULL stays null
        // rather than false.
        entity.hasMetadata = cursor.isNull(offset + 5) ? null : (cursor.getShort(offset + 5) != 0);
        entity.hidden = cursor.isNull(offset + 6) ? null : (cursor.getShort(offset + 6) != 0);
        entity.ignoreMetadata = cursor.isNull(offset + 7) ? null : (cursor.getShort(offset + 7) != 0);
        entity.geolocationCodes = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.regionalSlug = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.status = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
    }

    @Override
    protected final void attachEntity(GDAORadio entity) {
        super.attachEntity(entity);
        // Runs after greenDAO's own attach step and gives the entity the session captured in the
        // constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final Long updateKeyAfterInsert(GDAORadio entity, long rowId) {
        // Example: when a radio is inserted with a null id and SQLite assigns row id 42, the
        // entity's id becomes 42, so later updates and deletes find that row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(GDAORadio entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(GDAORadio entity) {
        // Unlike getKey, this does not guard against a null entity.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
