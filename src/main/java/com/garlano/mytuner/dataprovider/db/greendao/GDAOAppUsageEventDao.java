/*
 * Maps PlayRecord objects to rows of table app_usage_event, which holds an identifier, a date
 * string and an is_start flag, with no primary key. Unlike the other event tables, the flag is
 * declared as a primitive boolean and stored in a NOT NULL column. It is therefore bound and read
 * without a null check, while the two text columns keep nullable handling. The key methods all
 * report no key, so rows are reached only through queries on Properties.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "app_usage_event" (PlayRecord). */
public class GDAOAppUsageEventDao extends AbstractDao<PlayRecord, Void> {

    public static final String TABLENAME = "app_usage_event";

    /** Properties of entity PlayRecord; usable in queries. */
    public static class Properties {
        public static final Property Identifier = new Property(0, String.class, "identifier", false, "identifier");
        public static final Property Date = new Property(1, String.class, "date", false, "date");
        /**
         * boolean.class rather than Boolean.class declares the property as primitive, matching the
         * NOT NULL column.
         */
        public static final Property IsStart = new Property(2, boolean.class, "isStart", false, "is_start");
    }

    public GDAOAppUsageEventDao(DaoConfig config) {
        super(config);
    }

    public GDAOAppUsageEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // is_start is NOT NULL, and bindValues binds it on every insert, so inserts always supply
        // a value for it.
        db.execSQL("CREATE TABLE " + constraint + "\"app_usage_event\" (" +
                "\"identifier\" TEXT," +
                "\"date\" TEXT," +
                "\"is_start\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_usage_event\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayRecord entity) {
        // Clearing stops a null identifier or date from reusing the last entity's value on a
        // cached statement.
        stmt.clearBindings();
        String identifier = entity.identifier;
        if (identifier != null) {
            stmt.bindString(1, identifier);
        }
        String date = entity.date;
        if (date != null) {
            stmt.bindString(2, date);
        }
        // Bound with no null check: true gives 1 and false gives 0.
        stmt.bindLong(3, entity.isStart ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayRecord entity) {
        stmt.clearBindings();
        String identifier = entity.identifier;
        if (identifier != null) {
            stmt.bindString(1, identifier);
        }
        String date = entity.date;
        if (date != null) {
            stmt.bindString(2, date);
        }
        // Makes the same bindings for SQLiteStatement and must stay in step with the overload
        // above.
        stmt.bindLong(3, entity.isStart ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public PlayRecord readEntity(Cursor cursor, int offset) {
        PlayRecord entity = new PlayRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlayRecord entity, int offset) {
        entity.identifier = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.date = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // No isNull check here because the column is NOT NULL. Any non-zero value reads as true.
        entity.isStart = cursor.getShort(offset + 2) != 0;
    }

    @Override
    protected final Void updateKeyAfterInsert(PlayRecord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(PlayRecord entity) {
        return null;
    }

    @Override
    public boolean hasKey(PlayRecord entity) {
        // With no key, save() always inserts a new row.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
