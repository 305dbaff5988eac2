/*
 * Stores key and value strings as SettingEntity rows of the settings table through greenDAO. The
 * key text is the primary key, so unlike the numeric-id tables SQLite assigns nothing. The caller
 * must set the key before insert, and updateKeyAfterInsert simply hands it back. Writes bind key
 * and then value, and reads take them from the cursor columns in the same order.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "settings" (SettingEntity). */
public class GDAOSettingsDao extends AbstractDao<SettingEntity, String> {

    public static final String TABLENAME = "settings";

    /** Properties of entity SettingEntity; usable in queries. */
    public static class Properties {
        /**
         * Key carries the primary-key flag, so greenDAO looks up, updates and deletes rows by this
         * string.
         */
        public static final Property Key = new Property(0, String.class, "key", true, "key");
        public static final Property Value = new Property(1, String.class, "value", false, "value");
    }

    public GDAOSettingsDao(DaoConfig config) {
        super(config);
    }

    public GDAOSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A TEXT primary key is not the SQLite row id. With no conflict clause declared, a plain
        // insert of a key that already exists fails with a constraint error instead of replacing
        // the row.
        db.execSQL("CREATE TABLE " + constraint + "\"settings\" (" +
                "\"key\" TEXT PRIMARY KEY," +
                "\"value\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"settings\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SettingEntity entity) {
        // Clearing the reused statement makes a null key or value bind as NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
        String key = entity.key;
        if (key != null) {
            stmt.bindString(1, key);
        }
        String value = entity.value;
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SettingEntity entity) {
        // Mirror of the DatabaseStatement overload with the same indices.
        stmt.clearBindings();
        String key = entity.key;
        if (key != null) {
            stmt.bindString(1, key);
        }
        String value = entity.value;
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the string at column 0 of this entity's block, or null when that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SettingEntity readEntity(Cursor cursor, int offset) {
        SettingEntity entity = new SettingEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SettingEntity entity, int offset) {
        entity.key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.value = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected final String updateKeyAfterInsert(SettingEntity entity, long rowId) {
        // rowId is ignored because the row id is not the key; the key already set on the entity is
        // returned as it is.
        return entity.key;
    }

    @Override
    public String getKey(SettingEntity entity) {
        return entity != null ? entity.key : null;
    }

    @Override
    public boolean hasKey(SettingEntity entity) {
        // Does not check for a null entity, whereas getKey returns null for one.
        return entity.key != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
