/*
 * Maps GDAORadioListDetail objects to radio_list_detail, which ties a radio to a list together
 * with the radio's rank in that list. greenDAO binds the three fields in Property order for writes
 * and reads them back from cursors in the same order. The table has no primary key, so the key
 * type is Void and the key methods return null or false. The (radio_list, radio) UNIQUE constraint
 * keeps one rank per radio per list.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "radio_list_detail" (GDAORadioListDetail). */
public class GDAORadioListDetailDao extends AbstractDao<GDAORadioListDetail, Void> {

    public static final String TABLENAME = "radio_list_detail";

    /** Properties of entity GDAORadioListDetail; usable in queries. */
    public static class Properties {
        /**
         * Field radioListId is stored in column radio_list and radioId in column radio. The
         * ordinals give both the read column and the bind index minus one.
         */
        public static final Property Radio_list = new Property(0, Long.class, "radioListId", false, "radio_list");
        public static final Property Radio = new Property(1, Long.class, "radioId", false, "radio");
        public static final Property Rank = new Property(2, Integer.class, "rank", false, "rank");
    }

    public GDAORadioListDetailDao(DaoConfig config) {
        super(config);
    }

    public GDAORadioListDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ON CONFLICT REPLACE means that re-inserting a radio into the same list overwrites its
        // rank. (list 2, radio 5, rank 3) followed by (list 2, radio 5, rank 1) leaves one row
        // with rank 1.
        db.execSQL("CREATE TABLE " + constraint + "\"radio_list_detail\" (" +
                "\"radio_list\" INTEGER," +
                "\"radio\" INTEGER," +
                "\"rank\" INTEGER, UNIQUE (\"radio_list\", \"radio\") ON CONFLICT REPLACE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"radio_list_detail\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GDAORadioListDetail entity) {
        // The statement is reused, so clearing first keeps a skipped null field from carrying over
        // the last entity's value.
        stmt.clearBindings();
        Long radioListId = entity.radioListId;
        if (radioListId != null) {
            stmt.bindLong(1, radioListId);
        }
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(2, radioId);
        }
        Integer rank = entity.rank;
        if (rank != null) {
            // rank goes in as a long and comes back through getInt in readEntity.
            stmt.bindLong(3, rank);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GDAORadioListDetail entity) {
        // Same bindings as the DatabaseStatement overload; keep the two in step.
        stmt.clearBindings();
        Long radioListId = entity.radioListId;
        if (radioListId != null) {
            stmt.bindLong(1, radioListId);
        }
        Long radioId = entity.radioId;
        if (radioId != null) {
            stmt.bindLong(2, radioId);
        }
        Integer rank = entity.rank;
        if (rank != null) {
            stmt.bindLong(3, rank);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GDAORadioListDetail readEntity(Cursor cursor, int offset) {
        GDAORadioListDetail entity = new GDAORadioListDetail();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GDAORadioListDetail entity, int offset) {
        // Read from offset so the columns can sit after another table's columns in a joined row;
        // NULLs stay null.
        entity.radioListId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.radioId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.rank = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
    }

    @Override
    protected final Void updateKeyAfterInsert(GDAORadioListDetail entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(GDAORadioListDetail entity) {
        return null;
    }

    @Override
    public boolean hasKey(GDAORadioListDetail entity) {
        // False for every entity, since no single column identifies a row.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
