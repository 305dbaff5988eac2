/*
 * Reads and writes PushTokenEvent rows in the suppress table through Room. Each read query binds
 * its parameters and walks the Cursor. It maps the same eight columns into a PushTokenEvent,
 * passing two stored ints through converter fields to rebuild the payload and priority values.
 * Writes go through two insertion adapters, one for OR IGNORE and one for OR REPLACE, through an
 * update adapter, and through shared prepared statements. Each write runs in its own transaction,
 * so a failure rolls the change back. The column order used when reading matches the order
 * SuppressInsertionAdapter binds, so both sides must change together.
 */
package com.garlano.mytunerlib.db.suppress;

import android.database.Cursor;

import androidx.room.C;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.circuit.dao.EntityUpdateAdapter;
import com.garlano.mytunerlib.circuit.flags.records.CircuitRecord;
import com.garlano.mytunerlib.core.database.DeleteStatement;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.device.EventPayload;
import com.garlano.mytunerlib.device.PriorityBase;
import com.garlano.mytunerlib.device.PushTokenEvent;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.google.android.material.shape.e;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.H;

public final class SuppressDaoImpl extends AbstractTrackSource {

    /**
     * Every query, transaction and compiled statement in this class goes through this one
     * database.
     */
    public final TunesDatabase_Impl database;

    /**
     * Used on reads before e.y turns the int stored in breach_report into an EventPayload.
     * SuppressInsertionAdapter also reads it before writing payload.value.
     */
    public final e typeConverter = new e(21);
    /**
     * Used on reads before c.C turns the int stored in image_id into a PriorityBase.
     * SuppressInsertionAdapter also reads it before writing category.value.
     */
    public final io.valnetra.c modeConverter = new io.valnetra.c();

    /**
     * Mode 0 adapter, whose statement is INSERT OR IGNORE; used by insert and countList.
     */
    public final SuppressInsertionAdapter insertAdapter;

    /**
     * Mode 1 adapter, whose statement is INSERT OR REPLACE; used by insertOrReplace.
     */
    public final SuppressInsertionAdapter replaceAdapter;

    /**
     * Used only by insertItem, which returns the int from its handle call.
     */
    public final EntityUpdateAdapter entityAdapter;

    /**
     * Shared statement run by deleteByKey with one bound id.
     */
    public final DeleteStatement deleteByKeyStatement;

    /**
     * Shared statement run by observeById with one bound id.
     */
    public final DeleteStatement deleteByIdStatement;

    public SuppressDaoImpl(TunesDatabase_Impl tunesDatabase_Impl) {
        this.database = tunesDatabase_Impl;
        // Passing this lets the adapter read typeConverter and modeConverter during bind. Both
        // fields are initialised before the constructor body runs, so they are set before any
        // insert.
        this.insertAdapter = new SuppressInsertionAdapter(this, tunesDatabase_Impl, 0);
        this.replaceAdapter = new SuppressInsertionAdapter(this, tunesDatabase_Impl, 1);
        new r(tunesDatabase_Impl, 18);
        this.entityAdapter = new EntityUpdateAdapter(this, tunesDatabase_Impl, 6);
        new DeleteStatement(tunesDatabase_Impl, 24);
        new DeleteStatement(tunesDatabase_Impl, 25);
        // Only the statements built with 26 and 23 are kept in fields; the others are constructed
        // but not stored.
        this.deleteByIdStatement = new DeleteStatement(tunesDatabase_Impl, 26);
        new DeleteStatement(tunesDatabase_Impl, 27);
        new DeleteStatement(tunesDatabase_Impl, 28);
        this.deleteByKeyStatement = new DeleteStatement(tunesDatabase_Impl, 23);
    }

    @Override
    public final List findAll(int category, String eventName) {
        C query = C.a(3, "SELECT * FROM suppress WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?");
        // A null eventName binds NULL, and in SQL "= NULL" matches no row, so that call returns an
        // empty list.
        if (eventName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, eventName);
        }
        query.bindLong(2, category);
        // The limit is fixed at 1 whatever the caller passes.
        query.bindLong(3, 1);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursor = tunesDatabase_Impl.query(query, null);
        try {
            // Each index found here is used as a Cursor position below. The mapping is id, name,
            // timestamp, payload, duration, label, flagged, priority, matching the placeholder
            // order in SuppressInsertionAdapter.
            int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int nameIndex = l0.f(cursor, "filter_selected_origin");
            int timestampIndex = l0.f(cursor, "genre_id");
            int payloadIndex = l0.f(cursor, "breach_report");
            int durationIndex = l0.f(cursor, "add_event_reminder");
            int labelIndex = l0.f(cursor, "add_program_reminder");
            int flaggedIndex = l0.f(cursor, "hardware_model");
            int priorityIndex = l0.f(cursor, "image_id");
            // The list is sized to the row count, which is 0 or 1 for this query.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // A NULL column becomes a null name instead of an empty string; label below is
                // handled the same way.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long timestamp = cursor.getLong(timestampIndex);
                int payloadCode = cursor.getInt(payloadIndex);
                typeConverter.getClass();
                EventPayload payload = e.y(payloadCode);
                long duration = cursor.getLong(durationIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                // Any non-zero hardware_model reads as flagged; the adapter only writes 1 or 0.
                boolean flagged = cursor.getInt(flaggedIndex) != 0;
                int priorityCode = cursor.getInt(priorityIndex);
                modeConverter.getClass();
                PriorityBase priority = io.valnetra.c.C(priorityCode);
                arrayList.add(new PushTokenEvent(id, name, timestamp, payload, duration, label, flagged, priority));
            }
            // Rows come back newest first by add_event_reminder, the same order as the SQL.
            return arrayList;
        } finally {
            // The cursor and query are released even if a converter or constructor throws while a
            // row is being mapped.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List listByType(int limit) {
        C query = C.a(1, "SELECT * FROM suppress ORDER BY add_event_reminder DESC LIMIT ?");
        query.bindLong(1, limit);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursor = tunesDatabase_Impl.query(query, null);
        try {
            int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int nameIndex = l0.f(cursor, "filter_selected_origin");
            int timestampIndex = l0.f(cursor, "genre_id");
            int payloadIndex = l0.f(cursor, "breach_report");
            int durationIndex = l0.f(cursor, "add_event_reminder");
            int labelIndex = l0.f(cursor, "add_program_reminder");
            int flaggedIndex = l0.f(cursor, "hardware_model");
            int priorityIndex = l0.f(cursor, "image_id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long timestamp = cursor.getLong(timestampIndex);
                int payloadCode = cursor.getInt(payloadIndex);
                typeConverter.getClass();
                EventPayload payload = e.y(payloadCode);
                long duration = cursor.getLong(durationIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                boolean flagged = cursor.getInt(flaggedIndex) != 0;
                int priorityCode = cursor.getInt(priorityIndex);
                modeConverter.getClass();
                PriorityBase priority = io.valnetra.c.C(priorityCode);
                arrayList.add(new PushTokenEvent(id, name, timestamp, payload, duration, label, flagged, priority));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ItemSource findPage(int i, String eventName) {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.beginTransaction();
        try {
            ItemSource result = super.findPage(i, eventName);
            tunesDatabase_Impl.setTransactionSuccessful();
            return result;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final ItemSource findClosestByGenreId(long targetTimestamp) {
        // Picks the row whose genre_id is nearest the target in either direction. Example: for
        // genre_id values 100, 250 and 400 and a target of 300, the distances are 200, 50 and 100,
        // so the row with 250 is returned. SQL leaves the choice between rows at equal distance
        // unspecified.
        C query = C.a(1, "SELECT * FROM suppress ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        query.bindLong(1, targetTimestamp);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursor = tunesDatabase_Impl.query(query, null);
        try {
            int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int nameIndex = l0.f(cursor, "filter_selected_origin");
            int timestampIndex = l0.f(cursor, "genre_id");
            int payloadIndex = l0.f(cursor, "breach_report");
            int durationIndex = l0.f(cursor, "add_event_reminder");
            int labelIndex = l0.f(cursor, "add_program_reminder");
            int flaggedIndex = l0.f(cursor, "hardware_model");
            int priorityIndex = l0.f(cursor, "image_id");
            PushTokenEvent pushTokenEvent = null;
            // moveToFirst is false on an empty table, and the method then returns null instead of
            // an event.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long timestamp = cursor.getLong(timestampIndex);
                int payloadCode = cursor.getInt(payloadIndex);
                typeConverter.getClass();
                EventPayload payload = e.y(payloadCode);
                long duration = cursor.getLong(durationIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                boolean flagged = cursor.getInt(flaggedIndex) != 0;
                int priorityCode = cursor.getInt(priorityIndex);
                modeConverter.getClass();
                PriorityBase priority = io.valnetra.c.C(priorityCode);
                pushTokenEvent = new PushTokenEvent(id, name, timestamp, payload, duration, label, flagged, priority);
            }
            return pushTokenEvent;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ItemSource findClosestByOrigin(long targetTimestamp, String eventName) {
        // Same nearest-genre_id search as findClosestByGenreId, limited to rows whose
        // filter_selected_origin equals eventName. A null eventName binds NULL, so no row matches
        // and the result is null.
        C query = C.a(2, "SELECT * FROM suppress WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        if (eventName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, eventName);
        }
        query.bindLong(2, targetTimestamp);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursor = tunesDatabase_Impl.query(query, null);
        try {
            int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int nameIndex = l0.f(cursor, "filter_selected_origin");
            int timestampIndex = l0.f(cursor, "genre_id");
            int payloadIndex = l0.f(cursor, "breach_report");
            int durationIndex = l0.f(cursor, "add_event_reminder");
            int labelIndex = l0.f(cursor, "add_program_reminder");
            int flaggedIndex = l0.f(cursor, "hardware_model");
            int priorityIndex = l0.f(cursor, "image_id");
            PushTokenEvent pushTokenEvent = null;
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long timestamp = cursor.getLong(timestampIndex);
                int payloadCode = cursor.getInt(payloadIndex);
                typeConverter.getClass();
                EventPayload payload = e.y(payloadCode);
                long duration = cursor.getLong(durationIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                boolean flagged = cursor.getInt(flaggedIndex) != 0;
                int priorityCode = cursor.getInt(priorityIndex);
                modeConverter.getClass();
                PriorityBase priority = io.valnetra.c.C(priorityCode);
                pushTokenEvent = new PushTokenEvent(id, name, timestamp, payload, duration, label, flagged, priority);
            }
            return pushTokenEvent;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final long insert(ItemSource item) {
        PushTokenEvent event = (PushTokenEvent) item;
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        tunesDatabase_Impl.beginTransaction();
        try {
            // Under OR IGNORE, a clashing row is kept and the new one is not written. The returned
            // value is whatever Room's insertAndReturnId reports for that attempt.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(event);
            tunesDatabase_Impl.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final int insertItem(CircuitRecord circuitRecord) {
        // The cast through Object compiles for any CircuitRecord, but throws ClassCastException at
        // run time unless the record is a PushTokenEvent.
        PushTokenEvent pushTokenEvent = (PushTokenEvent) (Object) circuitRecord;
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        tunesDatabase_Impl.beginTransaction();
        try {
            int handle = this.entityAdapter.handle(pushTokenEvent);
            tunesDatabase_Impl.setTransactionSuccessful();
            return handle;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final List countList(List list) {
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        tunesDatabase_Impl.beginTransaction();
        try {
            // All rows are inserted with OR IGNORE inside one transaction, so an exception rolls
            // back the whole batch. The returned list holds one row id per element, in input
            // order.
            List insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(list);
            tunesDatabase_Impl.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final ItemSource getById(long eventId) {
        // IN with a single placeholder acts as equality on action_alarm_notification_dismiss.
        C query = C.a(1, "SELECT * FROM suppress WHERE action_alarm_notification_dismiss IN (?)");
        query.bindLong(1, eventId);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursor = tunesDatabase_Impl.query(query, null);
        try {
            int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int nameIndex = l0.f(cursor, "filter_selected_origin");
            int timestampIndex = l0.f(cursor, "genre_id");
            int payloadIndex = l0.f(cursor, "breach_report");
            int durationIndex = l0.f(cursor, "add_event_reminder");
            int labelIndex = l0.f(cursor, "add_program_reminder");
            int flaggedIndex = l0.f(cursor, "hardware_model");
            int priorityIndex = l0.f(cursor, "image_id");
            PushTokenEvent pushTokenEvent = null;
            // At most one row is read; if no row has that id, the result is null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long timestamp = cursor.getLong(timestampIndex);
                int payloadCode = cursor.getInt(payloadIndex);
                typeConverter.getClass();
                EventPayload payload = e.y(payloadCode);
                long duration = cursor.getLong(durationIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                boolean flagged = cursor.getInt(flaggedIndex) != 0;
                int priorityCode = cursor.getInt(priorityIndex);
                modeConverter.getClass();
                PriorityBase priority = io.valnetra.c.C(priorityCode);
                pushTokenEvent = new PushTokenEvent(id, name, timestamp, payload, duration, label, flagged, priority);
            }
            return pushTokenEvent;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final long insertOrReplace(ItemSource item) {
        PushTokenEvent event = (PushTokenEvent) item;
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        tunesDatabase_Impl.beginTransaction();
        try {
            // OR REPLACE deletes any row clashing on a unique or primary key and inserts this
            // event. An id of 0 becomes NULL through nullif in the adapter's SQL.
            long insertAndReturnId = this.replaceAdapter.insertAndReturnId(event);
            tunesDatabase_Impl.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final List findUnassignedRecent(int limit) {
        // Reads rows whose hardware_model is 0, which map to flagged false, newest
        // add_event_reminder first, up to limit rows.
        C query = C.a(2, "SELECT * FROM suppress WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?");
        query.bindLong(1, 0);
        query.bindLong(2, limit);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursor = tunesDatabase_Impl.query(query, null);
        try {
            int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int nameIndex = l0.f(cursor, "filter_selected_origin");
            int timestampIndex = l0.f(cursor, "genre_id");
            int payloadIndex = l0.f(cursor, "breach_report");
            int durationIndex = l0.f(cursor, "add_event_reminder");
            int labelIndex = l0.f(cursor, "add_program_reminder");
            int flaggedIndex = l0.f(cursor, "hardware_model");
            int priorityIndex = l0.f(cursor, "image_id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long timestamp = cursor.getLong(timestampIndex);
                int payloadCode = cursor.getInt(payloadIndex);
                typeConverter.getClass();
                EventPayload payload = e.y(payloadCode);
                long duration = cursor.getLong(durationIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                boolean flagged = cursor.getInt(flaggedIndex) != 0;
                int priorityCode = cursor.getInt(priorityIndex);
                modeConverter.getClass();
                PriorityBase priority = io.valnetra.c.C(priorityCode);
                arrayList.add(new PushTokenEvent(id, name, timestamp, payload, duration, label, flagged, priority));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final int setHardwareModelByIds(ArrayList ids) {
        // The statement text is built at run time because the number of ids changes the SQL, so it
        // cannot be a shared prepared statement.
        StringBuilder builder = AdUtils.beginAppend(this.database,
                "UPDATE suppress SET hardware_model = ? WHERE action_alarm_notification_dismiss in (");
        // The binding loop below assumes that the text added here holds one placeholder per id,
        // numbered 2 through ids.size() + 1 after the SET placeholder.
        H.c(ids.size(), builder);
        builder.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.toString());
        // Placeholder 1 is the new hardware_model value, always 1, so matched rows read back as
        // flagged.
        compileStatement.bindLong(1, 1);
        // Example: ids [5, 9] bind 1 at placeholder 1, 5 at 2 and 9 at 3.
        int i = 2;
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            Long l = (Long) iterator.next();
            // A null element binds NULL, which IN never matches, so that slot updates no row.
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l);
            }
            i++;
        }
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        // The statement is compiled before the transaction starts but only runs inside it, so a
        // failure rolls back every row it touched.
        tunesDatabase_Impl.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows changed, which can be fewer than
            // ids.size() when some ids are absent or repeated.
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            tunesDatabase_Impl.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final int deleteByIds(ArrayList ids) {
        StringBuilder builder = AdUtils.beginAppend(this.database,
                "DELETE FROM suppress WHERE action_alarm_notification_dismiss IN (");
        H.c(ids.size(), builder);
        builder.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.toString());
        // Unlike setHardwareModelByIds, there is no leading parameter here, so the ids fill
        // placeholders 1 through ids.size().
        int i = 1;
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            Long l = (Long) iterator.next();
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l);
            }
            i++;
        }
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.beginTransaction();
        try {
            // The count returned is the number of rows removed, not the number of ids passed in.
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            tunesDatabase_Impl.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            tunesDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final int deleteByKey(long id) {
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.deleteByKeyStatement;
        // acquire hands back the shared compiled statement, so it must be returned with release
        // before another caller can reuse it.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, id);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            tunesDatabase_Impl.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            tunesDatabase_Impl.endTransaction();
            // Release comes after endTransaction in the finally block, so the statement goes back
            // even when execution throws.
            sharedStatement.release(statement);
        }
    }

    @Override
    public final int observeById(long id) {
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.deleteByIdStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, id);
        TunesDatabase_Impl tunesDatabase_Impl = this.database;
        tunesDatabase_Impl.beginTransaction();
        try {
            int executeUpdateDelete = statement.executeUpdateDelete();
            tunesDatabase_Impl.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            tunesDatabase_Impl.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
