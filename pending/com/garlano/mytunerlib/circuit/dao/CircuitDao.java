/*
 * Reads and writes rows of the Room table circuit on the database given to the constructor,
 * turning each row into an ItemSource built from seven columns. Every write, and each wrapper that
 * delegates to another method here, runs between beginTransaction and endTransaction, and success
 * is marked only after the work returns, so an exception rolls it back. The three read methods
 * share one row-mapping sequence: find the column positions, read id, linked id and timestamp as
 * longs, turn the stored integer into a CircuitType, and read three nullable strings. getItems,
 * getCircuitsUpTo and getNearestCircuit wrap listByType or queryNearestCircuit in a transaction.
 */
package com.garlano.mytunerlib.circuit.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.h;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.database.entities.flags.CircuitRecord;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.media.records.CircuitType;
import com.garlano.mytunerlib.media.records.circuit.types.CircuitTypes;
import com.garlano.mytunerlib.playback.item.ResultItem;
import com.google.android.material.shape.e;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.n;
import kotlin.reflect.H;

public final class CircuitDao extends AbstractTrackSource {
    public final e converter = new e(22);
    public final TunesDatabase_Impl database;
    public final CircuitInsertAdapter insertAdapter;
    public final CircuitInsertAdapter replaceAdapter;
    public final CircuitDeletionOrUpdateAdapter deletionOrUpdateAdapter;
    /**
     * Shared statement used by deleteByKey, acquired and released on each call rather than
     * compiled each time.
     */
    public final h deleteStatement;

    @Override
    public final List getItems(int count, String key) {
        RoomDatabase db = database;
        db.beginTransaction();
        List list;
        try {
            // Passes 1 as the limit, so this returns at most one circuit whatever count and key
            // are.
            list = listByType(1);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return list;
    }

    @Override
    public final ResultItem getItem(int position, String key) {
        RoomDatabase db = database;
        db.beginTransaction();
        ItemSource record;
        try {
            // The inherited result is cast to ItemSource; a result of another type throws
            // ClassCastException before the transaction is marked successful, so it rolls back.
            record = (ItemSource) super.getItem(position, key);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return record;
    }

    /**
     * The two insert adapters differ only in their last argument, 0 for insertAdapter and 1 for
     * replaceAdapter; insertCircuit uses the first and insertCircuitReplace the second.
     */
    public CircuitDao(TunesDatabase_Impl database) {
        this.database = database;
        insertAdapter = new CircuitInsertAdapter(this, database, 0);
        replaceAdapter = new CircuitInsertAdapter(this, database, 1);
        new r(database, 1);
        deletionOrUpdateAdapter = new CircuitDeletionOrUpdateAdapter(this, database, 0);
        new h(database, 23);
        new h(database, 24);
        deleteStatement = new h(database, 25);
        new h(database, 26);
        new h(database, 27);
    }

    @Override
    public final int deleteByKey(long key) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = deleteStatement;
        // Binding happens on the acquired statement, and the key fills its single placeholder.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, key);
        db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Release runs in finally so the shared statement goes back for reuse even when the
            // delete throws.
            sharedStatement.release(statement);
        }
        // Holds the number of rows deleted, 0 when no row matched the key.
        return executeUpdateDelete;
    }

    @Override
    public final List insertAll(List items) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        List<Long> ids;
        try {
            // All rows go in under one transaction, so a failure part way rolls back the earlier
            // inserts; the ids come back in the order of items.
            ids = insertAdapter.insertAndReturnIdsList(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ids;
    }

    @Override
    public final int handleItem(CircuitRecord circuitRecord) {
        // The cast passes through Object, and a record that is not an ItemSource throws
        // ClassCastException here, before any transaction opens.
        ItemSource record = (ItemSource) (Object) circuitRecord;
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        int handle;
        try {
            // The returned count comes straight from the adapter and is passed on unchanged.
            handle = deletionOrUpdateAdapter.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return handle;
    }

    @Override
    public final List listByType(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT * FROM circuit LIMIT ?");
        // SQLite treats a negative LIMIT as no limit, so binding -1 returns every row and 0
        // returns none.
        query.bindLong(1, limit);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query, null);
        ArrayList list;
        try {
            // Column positions are found once, outside the row loop, and reused for every row read
            // below.
            int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int linkedIdIndex = l0.f(cursor, "problem");
            int timestampIndex = l0.f(cursor, "add_event_reminder");
            int typeIndex = l0.f(cursor, "computed");
            int firstTextIndex = l0.f(cursor, "team_name");
            int secondTextIndex = l0.f(cursor, "stopped");
            int thirdTextIndex = l0.f(cursor, "add_program_reminder");
            // The list is sized from the cursor's row count so it does not grow while rows are
            // added.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long linkedId = cursor.getLong(linkedIdIndex);
                long timestamp = cursor.getLong(timestampIndex);
                int typeOrdinal = cursor.getInt(typeIndex);
                converter.getClass();
                // The stored ordinal selects one of the two circuit types
                CircuitType type = (CircuitType) n.y(new CircuitType[]{CircuitTypes.FIRST,
                        CircuitTypes.SECOND}).get(typeOrdinal);
                // The isNull check keeps an SQL NULL as a Java null instead of reading it as text.
                String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                String secondText = cursor.isNull(secondTextIndex) ? null : cursor.getString(secondTextIndex);
                String thirdText = cursor.isNull(thirdTextIndex) ? null : cursor.getString(thirdTextIndex);
                list.add(new ItemSource(id, linkedId, timestamp, type, firstText, secondText, thirdText));
            }
        } finally {
            // Closing the cursor and releasing the query happen in finally, so both are done even
            // if mapping a row throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final ResultItem getById(long id) {
        // IN with one bound value matches exactly like =, so this looks up a single id.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT * FROM circuit WHERE action_alarm_notification_dismiss IN (?)");
        query.bindLong(1, id);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        String noText = null;
        ItemSource record = null;
        Cursor cursor = db.query(query, null);
        try {
            int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int linkedIdIndex = l0.f(cursor, "problem");
            int timestampIndex = l0.f(cursor, "add_event_reminder");
            int typeIndex = l0.f(cursor, "computed");
            int firstTextIndex = l0.f(cursor, "team_name");
            int secondTextIndex = l0.f(cursor, "stopped");
            int thirdTextIndex = l0.f(cursor, "add_program_reminder");
            // Only the first row is read; when no row matches, record stays null and null is
            // returned.
            if (cursor.moveToFirst()) {
                long recordId = cursor.getLong(idIndex);
                long linkedId = cursor.getLong(linkedIdIndex);
                long timestamp = cursor.getLong(timestampIndex);
                int typeOrdinal = cursor.getInt(typeIndex);
                converter.getClass();
                CircuitType type = (CircuitType) n.y(new CircuitType[]{CircuitTypes.FIRST,
                        CircuitTypes.SECOND}).get(typeOrdinal);
                String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                String secondText = cursor.isNull(secondTextIndex) ? null : cursor.getString(secondTextIndex);
                String thirdText = !cursor.isNull(thirdTextIndex) ? cursor.getString(thirdTextIndex) : noText;
                record = new ItemSource(recordId, linkedId, timestamp, type, firstText, secondText, thirdText);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }

    @Override
    public final int deleteItem(long id) {
        return 0;
    }

    @Override
    public final long insertCircuit(ResultItem item) {
        ItemSource record = (ItemSource) item;
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long insertAndReturnId;
        try {
            // Goes through insertAdapter, the adapter built with 0; the returned value is the new
            // row id.
            insertAndReturnId = insertAdapter.insertAndReturnId(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final List getCircuitsUpTo(int limit) {
        RoomDatabase db = database;
        db.beginTransaction();
        List list;
        try {
            list = listByType(limit);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return list;
    }

    @Override
    public final ResultItem getNearestCircuit(long timestamp, String category) {
        RoomDatabase db = database;
        db.beginTransaction();
        ItemSource record;
        try {
            // The category argument is not passed on; only the timestamp reaches the query.
            record = queryNearestCircuit(timestamp);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return record;
    }

    @Override
    public final int deleteCircuits(ArrayList list) {
        TunesDatabase_Impl db = database;
        // The IN list is assembled on each call because its length depends on list.size(), and
        // this statement is compiled directly rather than taken from a shared statement.
        StringBuilder builder = AdUtils.createQueryBuilder(db,
                "DELETE FROM circuit WHERE action_alarm_notification_dismiss IN (");
        H.c(list.size(), builder);
        SupportSQLiteStatement statement = db.compileStatement(builder.append(")").toString());
        Iterator iterator = list.iterator();
        // Placeholders are numbered from 1 in iteration order; a null element binds SQL NULL,
        // which matches no row under IN.
        int index = 1;
        while (iterator.hasNext()) {
            Long id = (Long) iterator.next();
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        // Binding happens before the transaction opens, and only the execute runs inside it.
        db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return executeUpdateDelete;
    }

    @Override
    public final long insertCircuitReplace(ResultItem item) {
        ItemSource record = (ItemSource) item;
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long insertAndReturnId;
        try {
            // Same as insertCircuit but through replaceAdapter, the adapter built with 1.
            insertAndReturnId = replaceAdapter.insertAndReturnId(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final int deleteItems(ArrayList list) {
        return 0;
    }

    @Override
    public final ItemSource queryNearestCircuit(long timestamp) {
        // Sorts by distance from the given timestamp; with rows at 100 and 160 and timestamp 140,
        // the distances are 40 and 20, so the row at 160 is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT * FROM circuit ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1");
        query.bindLong(1, timestamp);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        String noText = null;
        ItemSource record = null;
        Cursor cursor = db.query(query, null);
        try {
            int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int linkedIdIndex = l0.f(cursor, "problem");
            int timestampIndex = l0.f(cursor, "add_event_reminder");
            int typeIndex = l0.f(cursor, "computed");
            int firstTextIndex = l0.f(cursor, "team_name");
            int secondTextIndex = l0.f(cursor, "stopped");
            int thirdTextIndex = l0.f(cursor, "add_program_reminder");
            // An empty table leaves record null; rows at equal distance come back in no order the
            // query fixes.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                long linkedId = cursor.getLong(linkedIdIndex);
                long recordTimestamp = cursor.getLong(timestampIndex);
                int typeOrdinal = cursor.getInt(typeIndex);
                converter.getClass();
                CircuitType type = (CircuitType) n.y(new CircuitType[]{CircuitTypes.FIRST,
                        CircuitTypes.SECOND}).get(typeOrdinal);
                String firstText = cursor.isNull(firstTextIndex) ? null : cursor.getString(firstTextIndex);
                String secondText = cursor.isNull(secondTextIndex) ? null : cursor.getString(secondTextIndex);
                String thirdText = !cursor.isNull(thirdTextIndex) ? cursor.getString(thirdTextIndex) : noText;
                record = new ItemSource(id, linkedId, recordTimestamp, type, firstText, secondText, thirdText);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }
}
