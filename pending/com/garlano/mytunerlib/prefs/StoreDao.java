/*
 * Reads and writes ScanEvent rows of the store table through TunesDatabase_Impl. Each write opens
 * a transaction, runs one adapter call or compiled statement, marks it successful and ends it in
 * finally, so a throw rolls the change back. Each read binds a query, maps cursor columns by name
 * into ScanEvent objects, and closes the cursor and releases the query in finally. findAll,
 * findNearestItem and findPage wrap another read in a transaction, and updateHardwareModel sets
 * the flag that findLatest filters on.
 */
package com.garlano.mytunerlib.prefs;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.C;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.core.model.records.CircuitRecord;
import com.garlano.mytunerlib.core.model.records.db.store.ScanEvent;
import com.garlano.mytunerlib.circuit.dao.sequence.SequenceDeleteQuery;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.H;

public final class StoreDao extends AbstractTrackSource {
    /**
     * Shared by every method for transactions, statement compilation and queries.
     */
    public final TunesDatabase_Impl database;
    /**
     * Used by insert and insertAll.
     */
    public final androidx.work.impl.model.b insertionAdapter;
    /**
     * Used only by insertSecondary.
     */
    public final androidx.work.impl.model.b secondaryInsertionAdapter;
    /**
     * Used by delete to remove a single ScanEvent.
     */
    public final r deletionAdapter;
    /**
     * Acquired and released around each deleteById call, with the id bound at index 1.
     */
    public final SequenceDeleteQuery deleteByIdStatement;
    /**
     * Used the same way by deleteByValue, with the value bound at index 1.
     */
    public final SequenceDeleteQuery deleteByValueStatement;

    public StoreDao(TunesDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new androidx.work.impl.model.b(database, 7);
        this.secondaryInsertionAdapter = new androidx.work.impl.model.b(database, 8);
        new r(database, 4);
        this.deletionAdapter = new r(database, 5);
        new SequenceDeleteQuery(database, 8);
        new SequenceDeleteQuery(database, 9);
        this.deleteByIdStatement = new SequenceDeleteQuery(database, 10);
        new SequenceDeleteQuery(database, 11);
        new SequenceDeleteQuery(database, 12);
        this.deleteByValueStatement = new SequenceDeleteQuery(database, 7);
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int delete(CircuitRecord record) {
        // The double cast compiles for any record, but anything that is not a ScanEvent throws
        // ClassCastException here.
        ScanEvent scanEvent = (ScanEvent) (Object) record;
        TunesDatabase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The result is the count the deletion adapter reports for this ScanEvent.
            int handled = this.deletionAdapter.handle(scanEvent);
            database.setTransactionSuccessful();
            return handled;
        } finally {
            // Ending without setTransactionSuccessful, as when handle throws, rolls the deletion
            // back.
            database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int deleteById(long id) {
        TunesDatabase_Impl database = this.database;
        // Checked before the statement is acquired, so a failing check leaves nothing to release.
        database.assertNotSuspendingTransaction();
        SequenceDeleteQuery sequenceDeleteQuery = this.deleteByIdStatement;
        // The compiled statement is borrowed from the query object and must be handed back through
        // release, which the finally block does even when the update throws.
        SupportSQLiteStatement statement = sequenceDeleteQuery.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows affected, so 0 means no row matched
            // the id.
            int updated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return updated;
        } finally {
            database.endTransaction();
            sequenceDeleteQuery.release(statement);
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int deleteByIds(ArrayList ids) {
        TunesDatabase_Impl database = this.database;
        // The statement text depends on ids.size(), and the loop below binds exactly that many
        // parameters, starting at index 1.
        StringBuilder builder = AdUtils.beginAppend(database, "DELETE FROM store WHERE action_alarm_notification_dismiss IN (");
        H.c(ids.size(), builder);
        builder.append(")");
        SupportSQLiteStatement statement = database.compileStatement(builder.toString());
        Iterator it = ids.iterator();
        // Indices are 1-based: for ids [4, null, 9] the loop binds 4 at 1, NULL at 2 and 9 at 3.
        int i = 1;
        while (it.hasNext()) {
            Long l = (Long) it.next();
            // A null id binds SQL NULL, and NULL never matches under IN, so it deletes nothing
            // while still taking a slot.
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Only the execution runs inside the transaction; the statement is compiled and bound
        // before the transaction begins.
        database.beginTransaction();
        try {
            int updated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return updated;
        } finally {
            database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int deleteByValue(long value) {
        TunesDatabase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        SequenceDeleteQuery sequenceDeleteQuery = this.deleteByValueStatement;
        SupportSQLiteStatement statement = sequenceDeleteQuery.acquire();
        statement.bindLong(1, value);
        database.beginTransaction();
        try {
            int updated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return updated;
        } finally {
            database.endTransaction();
            // The statement goes back to the query object after the transaction ends, whether or
            // not the update succeeded.
            sequenceDeleteQuery.release(statement);
        }
    }

    // Always reads a single row, whatever the arguments.
    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final List findAll(int i, String key) {
        TunesDatabase_Impl database = this.database;
        // Both arguments are ignored; an empty table gives an empty list, and otherwise the result
        // is a list of one ScanEvent read through findLimited.
        database.beginTransaction();
        try {
            List all = findLimited(1);
            database.setTransactionSuccessful();
            return all;
        } finally {
            database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final List findLatest(int i) {
        // The first placeholder filters on hardware_model and the second is the LIMIT; with i = 3
        // the result is the three unflagged rows with the largest external.
        C query = C.a(2, "SELECT * FROM store WHERE hardware_model = ? ORDER BY external DESC LIMIT ?");
        // Binding 0 excludes rows that updateHardwareModel has set to 1.
        query.bindLong(1, 0);
        // SQLite treats a negative LIMIT as no limit, so i = -1 returns every unflagged row.
        query.bindLong(2, i);
        TunesDatabase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        // A null CancellationSignal means the query cannot be cancelled once it has started.
        Cursor cursor = database.query(query, (CancellationSignal) null);
        try {
            // The positions computed here are reused for every row in the loop below.
            int actionAlarmNotificationDismissIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int addEventReminderIndex = l0.f(cursor, "add_event_reminder");
            int bundleIndex = l0.f(cursor, "bundle");
            int deleteIndex = l0.f(cursor, "delete");
            int detailsIndex = l0.f(cursor, "details");
            int dividersIndex = l0.f(cursor, "dividers");
            int itemIndex = l0.f(cursor, "item");
            int searchedIndex = l0.f(cursor, "searched");
            int externalIndex = l0.f(cursor, "external");
            int headlineIndex = l0.f(cursor, "headline");
            int startedIndex = l0.f(cursor, "started");
            int hardwareModelIndex = l0.f(cursor, "hardware_model");
            int addProgramReminderIndex = l0.f(cursor, "add_program_reminder");
            // getCount sizes the list up front to the number of rows the cursor holds.
            ArrayList events = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long actionAlarmNotificationDismiss = cursor.getLong(actionAlarmNotificationDismissIndex);
                long addEventReminder = cursor.getLong(addEventReminderIndex);
                // Nullable columns are tested with isNull first and become Java null; the long and
                // boolean columns are read directly.
                String bundle = cursor.isNull(bundleIndex) ? null : cursor.getString(bundleIndex);
                String delete = cursor.isNull(deleteIndex) ? null : cursor.getString(deleteIndex);
                Integer details = cursor.isNull(detailsIndex) ? null : Integer.valueOf(cursor.getInt(detailsIndex));
                String dividers = cursor.isNull(dividersIndex) ? null : cursor.getString(dividersIndex);
                Long item = cursor.isNull(itemIndex) ? null : Long.valueOf(cursor.getLong(itemIndex));
                long searched = cursor.getLong(searchedIndex);
                long external = cursor.getLong(externalIndex);
                // Booleans are stored as integers, and any non-zero value counts as true, so 2
                // reads as true.
                boolean headline = cursor.getInt(headlineIndex) != 0;
                String started = cursor.isNull(startedIndex) ? null : cursor.getString(startedIndex);
                boolean hardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                String addProgramReminder = cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex);
                // The constructor arguments follow the column order used above; reordering them
                // would silently swap fields of the same type.
                events.add(new ScanEvent(actionAlarmNotificationDismiss, addEventReminder, bundle, delete, details, dividers, item, searched, external, headline, started, hardwareModel, addProgramReminder));
            }
            return events;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final List findLimited(int i) {
        // With no ORDER BY, which rows come back, and in what order, is whatever SQLite yields; i
        // only caps the count.
        C query = C.a(1, "SELECT * FROM store LIMIT ?");
        // A negative i returns all rows, and 0 returns none.
        query.bindLong(1, i);
        TunesDatabase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, (CancellationSignal) null);
        try {
            int actionAlarmNotificationDismissIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int addEventReminderIndex = l0.f(cursor, "add_event_reminder");
            int bundleIndex = l0.f(cursor, "bundle");
            int deleteIndex = l0.f(cursor, "delete");
            int detailsIndex = l0.f(cursor, "details");
            int dividersIndex = l0.f(cursor, "dividers");
            int itemIndex = l0.f(cursor, "item");
            int searchedIndex = l0.f(cursor, "searched");
            int externalIndex = l0.f(cursor, "external");
            int headlineIndex = l0.f(cursor, "headline");
            int startedIndex = l0.f(cursor, "started");
            int hardwareModelIndex = l0.f(cursor, "hardware_model");
            int addProgramReminderIndex = l0.f(cursor, "add_program_reminder");
            ArrayList events = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long actionAlarmNotificationDismiss = cursor.getLong(actionAlarmNotificationDismissIndex);
                long addEventReminder = cursor.getLong(addEventReminderIndex);
                String bundle = cursor.isNull(bundleIndex) ? null : cursor.getString(bundleIndex);
                String delete = cursor.isNull(deleteIndex) ? null : cursor.getString(deleteIndex);
                Integer details = cursor.isNull(detailsIndex) ? null : Integer.valueOf(cursor.getInt(detailsIndex));
                String dividers = cursor.isNull(dividersIndex) ? null : cursor.getString(dividersIndex);
                Long item = cursor.isNull(itemIndex) ? null : Long.valueOf(cursor.getLong(itemIndex));
                long searched = cursor.getLong(searchedIndex);
                long external = cursor.getLong(externalIndex);
                boolean headline = cursor.getInt(headlineIndex) != 0;
                String started = cursor.isNull(startedIndex) ? null : cursor.getString(startedIndex);
                boolean hardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                String addProgramReminder = cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex);
                events.add(new ScanEvent(actionAlarmNotificationDismiss, addEventReminder, bundle, delete, details, dividers, item, searched, external, headline, started, hardwareModel, addProgramReminder));
            }
            return events;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final ScanEvent findNearest(long target) {
        // Rows are ranked by their distance from target on the external column: with target 100
        // and rows at 90 and 120, the distances are 10 and 20, so the row at 90 wins. Ties have no
        // defined winner.
        C query = C.a(1, "SELECT * FROM store ORDER BY ABS(external - ?) ASC LIMIT 1");
        query.bindLong(1, target);
        TunesDatabase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, (CancellationSignal) null);
        try {
            int actionAlarmNotificationDismissIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int addEventReminderIndex = l0.f(cursor, "add_event_reminder");
            int bundleIndex = l0.f(cursor, "bundle");
            int deleteIndex = l0.f(cursor, "delete");
            int detailsIndex = l0.f(cursor, "details");
            int dividersIndex = l0.f(cursor, "dividers");
            int itemIndex = l0.f(cursor, "item");
            int searchedIndex = l0.f(cursor, "searched");
            int externalIndex = l0.f(cursor, "external");
            int headlineIndex = l0.f(cursor, "headline");
            int startedIndex = l0.f(cursor, "started");
            int hardwareModelIndex = l0.f(cursor, "hardware_model");
            int addProgramReminderIndex = l0.f(cursor, "add_program_reminder");
            // Stays null when the table is empty, so callers must handle a null result.
            ScanEvent scanEvent = null;
            // moveToFirst is false on an empty cursor; with LIMIT 1, at most one row is ever
            // present.
            if (cursor.moveToFirst()) {
                scanEvent = new ScanEvent(cursor.getLong(actionAlarmNotificationDismissIndex), cursor.getLong(addEventReminderIndex), cursor.isNull(bundleIndex) ? null : cursor.getString(bundleIndex), cursor.isNull(deleteIndex) ? null : cursor.getString(deleteIndex), cursor.isNull(detailsIndex) ? null : Integer.valueOf(cursor.getInt(detailsIndex)), cursor.isNull(dividersIndex) ? null : cursor.getString(dividersIndex), cursor.isNull(itemIndex) ? null : Long.valueOf(cursor.getLong(itemIndex)), cursor.getLong(searchedIndex), cursor.getLong(externalIndex), cursor.getInt(headlineIndex) != 0, cursor.isNull(startedIndex) ? null : cursor.getString(startedIndex), cursor.getInt(hardwareModelIndex) != 0, cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex));
            }
            return scanEvent;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final ItemSource findNearestItem(long target, String key) {
        TunesDatabase_Impl database = this.database;
        // The read runs inside a transaction, and the ScanEvent is returned as an ItemSource, or
        // null if the table has no rows.
        database.beginTransaction();
        try {
            ScanEvent nearest = findNearest(target);
            database.setTransactionSuccessful();
            return nearest;
        } finally {
            database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final ItemSource findById(long id) {
        // IN with one placeholder behaves like equality on action_alarm_notification_dismiss; only
        // the first matching row is mapped, and null is returned when none match.
        C query = C.a(1, "SELECT * FROM store WHERE action_alarm_notification_dismiss IN (?)");
        query.bindLong(1, id);
        TunesDatabase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, (CancellationSignal) null);
        try {
            int actionAlarmNotificationDismissIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            int addEventReminderIndex = l0.f(cursor, "add_event_reminder");
            int bundleIndex = l0.f(cursor, "bundle");
            int deleteIndex = l0.f(cursor, "delete");
            int detailsIndex = l0.f(cursor, "details");
            int dividersIndex = l0.f(cursor, "dividers");
            int itemIndex = l0.f(cursor, "item");
            int searchedIndex = l0.f(cursor, "searched");
            int externalIndex = l0.f(cursor, "external");
            int headlineIndex = l0.f(cursor, "headline");
            int startedIndex = l0.f(cursor, "started");
            int hardwareModelIndex = l0.f(cursor, "hardware_model");
            int addProgramReminderIndex = l0.f(cursor, "add_program_reminder");
            ScanEvent scanEvent = null;
            if (cursor.moveToFirst()) {
                scanEvent = new ScanEvent(cursor.getLong(actionAlarmNotificationDismissIndex), cursor.getLong(addEventReminderIndex), cursor.isNull(bundleIndex) ? null : cursor.getString(bundleIndex), cursor.isNull(deleteIndex) ? null : cursor.getString(deleteIndex), cursor.isNull(detailsIndex) ? null : Integer.valueOf(cursor.getInt(detailsIndex)), cursor.isNull(dividersIndex) ? null : cursor.getString(dividersIndex), cursor.isNull(itemIndex) ? null : Long.valueOf(cursor.getLong(itemIndex)), cursor.getLong(searchedIndex), cursor.getLong(externalIndex), cursor.getInt(headlineIndex) != 0, cursor.isNull(startedIndex) ? null : cursor.getString(startedIndex), cursor.getInt(hardwareModelIndex) != 0, cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex));
            }
            return scanEvent;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final ItemSource findPage(int i, String key) {
        TunesDatabase_Impl database = this.database;
        database.beginTransaction();
        try {
            // The superclass result is cast to ScanEvent, so a different ItemSource type throws
            // ClassCastException inside the transaction, which is then rolled back.
            ScanEvent page = (ScanEvent) super.findPage(i, key);
            database.setTransactionSuccessful();
            return page;
        } finally {
            database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final List insertAll(List list) {
        TunesDatabase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so a failure partway leaves none of
            // the rows inserted.
            List ids = this.insertionAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final long insertSecondary(ItemSource itemSource) {
        ScanEvent scanEvent = (ScanEvent) itemSource;
        TunesDatabase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Follows the same transaction pattern as insert but goes through the secondary
            // adapter; the id returned is the one that adapter reports.
            long id = this.secondaryInsertionAdapter.insertAndReturnId(scanEvent);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final long insert(ItemSource itemSource) {
        // The cast throws ClassCastException for any other ItemSource before the transaction
        // opens.
        ScanEvent scanEvent = (ScanEvent) itemSource;
        TunesDatabase_Impl database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(scanEvent);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.items.AbstractTrackSource
    public final int updateHardwareModel(ArrayList ids) {
        TunesDatabase_Impl database = this.database;
        // Placeholder 1 holds the value for hardware_model, so the id list starts at index 2.
        StringBuilder builder = AdUtils.beginAppend(database, "UPDATE store SET hardware_model = ? WHERE action_alarm_notification_dismiss in (");
        H.c(ids.size(), builder);
        builder.append(")");
        SupportSQLiteStatement statement = database.compileStatement(builder.toString());
        // Every listed row gets hardware_model = 1, which findLatest then skips because it asks
        // for 0.
        statement.bindLong(1, 1);
        // For ids [5, 7] the bindings are 1 at index 1, 5 at index 2 and 7 at index 3.
        int i = 2;
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            Long l = (Long) it.next();
            // A null id binds NULL and matches no row, but it still occupies its slot.
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        // As in deleteByIds, compiling and binding happen outside the transaction; only the update
        // runs inside it.
        database.beginTransaction();
        try {
            // Returns the number of rows changed, which can be less than ids.size() when ids are
            // missing or repeated.
            int updated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return updated;
        } finally {
            database.endTransaction();
        }
    }
}
