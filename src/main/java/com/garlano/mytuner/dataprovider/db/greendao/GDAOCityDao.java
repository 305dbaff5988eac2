/*
 * Maps cities, each with a name, state and country ids and a latitude and longitude, to and from
 * the city table for greenDAO. createTable and dropTable manage the schema. The inherited
 * AbstractDao calls bindValues to fill statements and readEntity and readKey to build entities and
 * ids from cursor rows. It calls updateKeyAfterInsert to copy the assigned row id back into the
 * entity.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "city" (GDAOCity). */
public class GDAOCityDao extends AbstractDao<GDAOCity, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "city";

    /** Properties of entity GDAOCity; usable in queries. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property Name = new Property(1, String.class, "name", false, "name");
        /**
         * The Java field is stateId but the column is state; queries built from this Property use
         * the column name, and Country maps countryId to country the same way.
         */
        public static final Property State = new Property(2, Long.class, "stateId", false, "state");
        public static final Property Country = new Property(3, Long.class, "countryId", false, "country");
        public static final Property Latitude = new Property(4, Double.class, "latitude", false, "latitude");
        public static final Property Longitude = new Property(5, Double.class, "longitude", false, "longitude");
    }

    public GDAOCityDao(DaoConfig config) {
        super(config);
    }

    public GDAOCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"city\" (" +
                "\"id\" INTEGER PRIMARY KEY," +
                "\"name\" TEXT," +
                "\"state\" INTEGER," +
                "\"country\" INTEGER," +
                "\"latitude\" REAL," +
                "\"longitude\" REAL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"city\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GDAOCity entity) {
        // The statement may be reused between entities. Clearing first makes every null field bind
        // as SQL NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long stateId = entity.stateId;
        if (stateId != null) {
            stmt.bindLong(3, stateId);
        }
        Long countryId = entity.countryId;
        if (countryId != null) {
            stmt.bindLong(4, countryId);
        }
        Double latitude = entity.latitude;
        if (latitude != null) {
            // Coordinates bind as REAL; a null latitude or longitude stays NULL rather than
            // becoming 0.
            stmt.bindDouble(5, latitude);
        }
        Double longitude = entity.longitude;
        if (longitude != null) {
            stmt.bindDouble(6, longitude);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; the two must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GDAOCity entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long stateId = entity.stateId;
        if (stateId != null) {
            stmt.bindLong(3, stateId);
        }
        Long countryId = entity.countryId;
        if (countryId != null) {
            stmt.bindLong(4, countryId);
        }
        Double latitude = entity.latitude;
        if (latitude != null) {
            stmt.bindDouble(5, latitude);
        }
        Double longitude = entity.longitude;
        if (longitude != null) {
            stmt.bindDouble(6, longitude);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GDAOCity readEntity(Cursor cursor, int offset) {
        GDAOCity entity = new GDAOCity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GDAOCity entity, int offset) {
        // Fields are read at offset + ordinal, so the city can sit partway into a wider cursor
        // row. With offset 2, id is column 2 and longitude column 7.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.stateId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.countryId = cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
        entity.latitude = cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4);
        entity.longitude = cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(GDAOCity entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; a city inserted with a null id that lands
        // in row 42 leaves entity.id at 42.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(GDAOCity entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(GDAOCity entity) {
        // Requires a non-null entity, whereas getKey tolerates null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
