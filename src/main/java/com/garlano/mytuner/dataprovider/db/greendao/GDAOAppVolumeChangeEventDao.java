/*
 * Maps volume change events to and from the app_volume_change_event table for greenDAO.
 * createTable and dropTable build and remove the schema. The inherited AbstractDao calls
 * bindValues to fill insert and update statements and readEntity to rebuild entities from cursor
 * rows. The table has no primary key, so every key hook returns null or false.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "app_volume_change_event" (GDAOAppVolumeChangeEvent). */
public class GDAOAppVolumeChangeEventDao extends AbstractDao<GDAOAppVolumeChangeEvent, Void> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "app_volume_change_event";

    /** Properties of entity GDAOAppVolumeChangeEvent; usable in queries. */
    public static class Properties {
        /**
         * Each ordinal is the column's position. bindValues binds it at ordinal + 1 and readEntity
         * reads it at offset + ordinal, so reordering here means changing both.
         */
        public static final Property RadioId = new Property(0, Long.class, "radioId", false, "radio_id");
        public static final Property Date = new Property(1, String.class, "date", false, "date");
        public static final Property Volume = new Property(2, Integer.class, "volume", false, "volume");
    }

    public GDAOAppVolumeChangeEventDao(DaoConfig config) {
        super(config);
    }

    public GDAOAppVolumeChangeEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No primary key column is declared, so SQLite keeps a hidden rowid per row but nothing
        // maps it into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"app_volume_change_event\" (" +
                "\"radio_id\" INTEGER," +
                "\"date\" TEXT," +
                "\"volume\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_volume_change_event\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GDAOAppVolumeChangeEvent entity) {
        // The statement may be reused between entities. Clearing first makes every null field bind
        // as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        String date = entity.date;
        if (date != null) {
            stmt.bindString(2, date);
        }
        Integer volume = entity.volume;
        if (volume != null) {
            stmt.bindLong(3, volume);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; the two must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GDAOAppVolumeChangeEvent entity) {
        stmt.clearBindings();
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(1, radioId);
        }
        String date = entity.date;
        if (date != null) {
            stmt.bindString(2, date);
        }
        Integer volume = entity.volume;
        if (volume != null) {
            stmt.bindLong(3, volume);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GDAOAppVolumeChangeEvent readEntity(Cursor cursor, int offset) {
        GDAOAppVolumeChangeEvent entity = new GDAOAppVolumeChangeEvent();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GDAOAppVolumeChangeEvent entity, int offset) {
        // Columns are read from offset so the entity can start partway into a wider cursor row.
        // With offset 3, radio_id, date and volume come from columns 3, 4 and 5, and a NULL column
        // gives a null field.
        entity.radioId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.date = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.volume = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
    }

    @Override
    protected final Void updateKeyAfterInsert(GDAOAppVolumeChangeEvent entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(GDAOAppVolumeChangeEvent entity) {
        return null;
    }

    @Override
    public boolean hasKey(GDAOAppVolumeChangeEvent entity) {
        // Every entity reports no key, matching getKey's null and the Void key type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
