/*
 * Maps GDAORadioCity objects to rows of the radios_cities table through greenDAO's AbstractDao,
 * which calls back into this class to bind fields into statements and to read rows out of cursors.
 * The table has no primary key, so the key type is Void: key reads return null and no entity
 * reports a key. Uniqueness comes only from the (radio, city) constraint declared in createTable.
 * Binding and reading both follow the Property ordinals, so the column order must stay the same in
 * every method.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "radios_cities" (GDAORadioCity). */
public class GDAORadioCityDao extends AbstractDao<GDAORadioCity, Void> {

    public static final String TABLENAME = "radios_cities";

    /** Properties of entity GDAORadioCity; usable in queries. */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor column read in readEntity and, plus one, the bind index,
         * so Radio is read at offset+0 and bound at index 1.
         */
        public static final Property Radio = new Property(0, Long.class, "radioId", false, "radio");
        public static final Property City = new Property(1, Long.class, "cityId", false, "city");
        public static final Property Frequency = new Property(2, String.class, "frequency", false, "frequency");
    }

    public GDAORadioCityDao(DaoConfig config) {
        super(config);
    }

    public GDAORadioCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ON CONFLICT REPLACE makes a second insert for the same radio and city overwrite the
        // first. Inserting (5, 9, "98.1") after (5, 9, "101.3") leaves a single row with "98.1".
        // SQLite treats NULLs as distinct in UNIQUE, so rows with a null radio or city never
        // conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"radios_cities\" (" +
                "\"radio\" INTEGER," +
                "\"city\" INTEGER," +
                "\"frequency\" TEXT, UNIQUE (\"radio\", \"city\") ON CONFLICT REPLACE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"radios_cities\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GDAORadioCity entity) {
        // Clearing first matters because greenDAO reuses compiled statements. A null field is
        // skipped below, so without this the previous entity's value would stay bound instead of
        // NULL.
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        Long cityId = entity.cityId;
        if (cityId != null) {
            stmt.bindLong(2, cityId);
        }
        String frequency = entity.frequency;
        if (frequency != null) {
            stmt.bindString(3, frequency);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GDAORadioCity entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // the two must keep identical indices.
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        Long cityId = entity.cityId;
        if (cityId != null) {
            stmt.bindLong(2, cityId);
        }
        String frequency = entity.frequency;
        if (frequency != null) {
            stmt.bindString(3, frequency);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GDAORadioCity readEntity(Cursor cursor, int offset) {
        GDAORadioCity entity = new GDAORadioCity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GDAORadioCity entity, int offset) {
        // offset lets greenDAO read this entity from a joined row whose columns start further
        // along. Each column is checked with isNull so a NULL stays null instead of becoming 0 or
        // an empty value.
        entity.radioId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.cityId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.frequency = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final Void updateKeyAfterInsert(GDAORadioCity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(GDAORadioCity entity) {
        return null;
    }

    @Override
    public boolean hasKey(GDAORadioCity entity) {
        // Always false, matching getKey's null, since no single column identifies a row.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
