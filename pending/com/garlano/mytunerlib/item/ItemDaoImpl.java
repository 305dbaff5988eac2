/*
 * Reads and writes rows of the dub table through Room, turning each row into a LocationSnapshot
 * and each snapshot into a row. Each read binds its arguments into a query, walks the cursor,
 * feeds the eight columns into the LocationSnapshot constructor in a fixed order, and frees the
 * cursor and the query in a finally block. Every write runs between beginTransaction and
 * endTransaction and calls setTransactionSuccessful only after the statement returns, so an
 * exception leaves nothing committed. The two converter fields are shared with ItemInsertAdapter,
 * which reaches them through its dao reference, so reads and writes handle image_id and airplay
 * through the same objects. markHardwareModel sets hardware_model to 1, while listByHardwareModel
 * only returns rows where it is 0, so marked rows drop out of that listing.
 */
package com.garlano.mytunerlib.item;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.C;
import androidx.room.E;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.circuit.dao.EntityUpdateAdapter;
import com.garlano.mytunerlib.circuit.model.record.CircuitRecord;
import com.garlano.mytunerlib.core.database.DeleteStatement;
import com.garlano.mytunerlib.data.StoredEntity;
import com.garlano.mytunerlib.device.PriorityBase;
import com.garlano.mytunerlib.entity.LocationSnapshot;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.H;

public final class ItemDaoImpl extends AbstractTrackSource {
    /**
     * Every query, statement and transaction in this class runs on this one database object.
     */
    public final TunesDatabase_Impl database;
    /**
     * Built with mode 0 (INSERT OR IGNORE); insertItem(StoredEntity) and countList use it.
     */
    public final ItemInsertAdapter insertionAdapter;
    /**
     * Built with mode 1 (INSERT OR REPLACE); only replaceItem uses it.
     */
    public final ItemInsertAdapter replaceAdapter;
    /**
     * Only insertItem(CircuitRecord) uses this adapter, through its handle method.
     */
    public final EntityUpdateAdapter deletionAdapter;
    /**
     * Acquired, bound with one id at index 1 and released on each removeById call.
     */
    public final DeleteStatement deleteStatement;
    /**
     * Used the same way by deleteById: acquire, bind the id at index 1, release.
     */
    public final DeleteStatement updateStatement;
    /**
     * Reads pass the stored image_id int to io.valnetra.c.C; ItemInsertAdapter reaches this same
     * instance through its dao field.
     */
    public final io.valnetra.c intConverter = new io.valnetra.c();
    /**
     * Reads pass the airplay text to b.v to get the points list; ItemInsertAdapter passes points
     * to b.s when binding.
     */
    public final com.google.firebase.perf.logging.b listConverter = new com.google.firebase.perf.logging.b();
    /**
     * All adapters and statements are built once here against the same database, so every method
     * shares them for the life of the dao.
     */
    public ItemDaoImpl(TunesDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new ItemInsertAdapter(this, database, 0);
        this.replaceAdapter = new ItemInsertAdapter(this, database, 1);
        new androidx.work.impl.model.r(database, 15);
        this.deletionAdapter = new EntityUpdateAdapter(this, database, 4);
        new DeleteStatement(database, 10);
        new DeleteStatement(database, 11);
        this.deleteStatement = new DeleteStatement(database, 12);
        new DeleteStatement(database, 13);
        new DeleteStatement(database, 14);
        this.updateStatement = new DeleteStatement(database, 9);
    }

    /**
     * Binds id at index 1 of updateStatement and returns the row count from executeUpdateDelete,
     * which is 0 when no row matches. The statement is released in finally even when the update
     * throws, and the transaction only commits if setTransactionSuccessful was reached.
     */
    @Override
    public final int deleteById(long id) {
        this.database.assertNotSuspendingTransaction();
        E _stmt = this.updateStatement;
        SupportSQLiteStatement acquire = _stmt.acquire();
        acquire.bindLong(1, id);
        this.database.beginTransaction();
        try {
            int res = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return res;
        } finally {
            this.database.endTransaction();
            _stmt.release(acquire);
        }
    }

    /**
     * Same flow as deleteById but through deleteStatement; an unknown id changes no rows and
     * returns 0.
     */
    @Override
    public final int removeById(long id) {
        this.database.assertNotSuspendingTransaction();
        E _stmt = this.deleteStatement;
        SupportSQLiteStatement acquire = _stmt.acquire();
        acquire.bindLong(1, id);
        this.database.beginTransaction();
        try {
            int res = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return res;
        } finally {
            this.database.endTransaction();
            _stmt.release(acquire);
        }
    }

    /**
     * Returns the row whose action_alarm_notification_dismiss equals id, or null when none
     * matches. IN with a single placeholder acts as plain equality.
     */
    @Override
    public final StoredEntity getById(long id) {
        C acquire = C.a(1, "SELECT * FROM dub WHERE action_alarm_notification_dismiss IN (?)");
        acquire.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, (CancellationSignal) null);
        try {
            int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            int columnIndexOrThrow3 = l0.f(query, "genre_id");
            int columnIndexOrThrow4 = l0.f(query, "add_event_reminder");
            int columnIndexOrThrow5 = l0.f(query, "add_program_reminder");
            int columnIndexOrThrow6 = l0.f(query, "hardware_model");
            int columnIndexOrThrow7 = l0.f(query, "image_id");
            int columnIndexOrThrow8 = l0.f(query, "airplay");
            LocationSnapshot local = null;
            // moveToFirst is false on an empty result, so local stays null and null is returned;
            // only the first row is ever read.
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                // Text columns are checked with isNull first so a SQL NULL becomes a Java null
                // instead of being read as text.
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                long j3 = query.getLong(columnIndexOrThrow4);
                String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                // Any nonzero hardware_model reads as true, so stored values 1 and 2 both give
                // true, and only 0 gives false.
                boolean z = query.getInt(columnIndexOrThrow6) != 0;
                int i = query.getInt(columnIndexOrThrow7);
                this.intConverter.getClass();
                // The stored image_id int is handed to io.valnetra.c.C, and the PriorityBase it
                // returns becomes the snapshot's level.
                PriorityBase itemAt = io.valnetra.c.C(i);
                String airplay = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                this.listConverter.getClass();
                // The airplay text, which may be null, goes to b.v, and the list it returns
                // becomes the snapshot's points.
                ArrayList points = com.google.firebase.perf.logging.b.v(airplay);
                local = new LocationSnapshot(j, string, j2, j3, string2, z, itemAt, points);
            }
            return local;
        } finally {
            // Runs whether mapping succeeds or throws, so neither the cursor nor the query is left
            // open.
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the single row whose genre_id is nearest to amount, using the same column mapping as
     * getById. Example: with genre_id values 10, 40 and 55 and amount 47, the distances are 37, 7
     * and 8, so the row with 40 wins. SQLite breaks ties in no fixed order, and an empty table
     * gives null.
     */
    @Override
    public final StoredEntity findClosestGenre(long amount) {
        C acquire = C.a(1, "SELECT * FROM dub ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        acquire.bindLong(1, amount);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, (CancellationSignal) null);
        try {
            int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            int columnIndexOrThrow3 = l0.f(query, "genre_id");
            int columnIndexOrThrow4 = l0.f(query, "add_event_reminder");
            int columnIndexOrThrow5 = l0.f(query, "add_program_reminder");
            int columnIndexOrThrow6 = l0.f(query, "hardware_model");
            int columnIndexOrThrow7 = l0.f(query, "image_id");
            int columnIndexOrThrow8 = l0.f(query, "airplay");
            LocationSnapshot local = null;
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                long j3 = query.getLong(columnIndexOrThrow4);
                String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                boolean z = query.getInt(columnIndexOrThrow6) != 0;
                int i = query.getInt(columnIndexOrThrow7);
                this.intConverter.getClass();
                PriorityBase itemAt = io.valnetra.c.C(i);
                String airplay = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                this.listConverter.getClass();
                ArrayList points = com.google.firebase.perf.logging.b.v(airplay);
                local = new LocationSnapshot(j, string, j2, j3, string2, z, itemAt, points);
            }
            return local;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same nearest-genre_id search as findClosestGenre, but only among rows whose
     * filter_selected_origin equals str. A null str is bound as NULL, and since = NULL is never
     * true in SQL, no row matches and null is returned.
     */
    @Override
    public final StoredEntity findClosestByOrigin(long amount, String str) {
        C acquire = C.a(2, "SELECT * FROM dub WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, amount);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, (CancellationSignal) null);
        try {
            int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            int columnIndexOrThrow3 = l0.f(query, "genre_id");
            int columnIndexOrThrow4 = l0.f(query, "add_event_reminder");
            int columnIndexOrThrow5 = l0.f(query, "add_program_reminder");
            int columnIndexOrThrow6 = l0.f(query, "hardware_model");
            int columnIndexOrThrow7 = l0.f(query, "image_id");
            int columnIndexOrThrow8 = l0.f(query, "airplay");
            LocationSnapshot local = null;
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                long j3 = query.getLong(columnIndexOrThrow4);
                String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                boolean z = query.getInt(columnIndexOrThrow6) != 0;
                int i = query.getInt(columnIndexOrThrow7);
                this.intConverter.getClass();
                PriorityBase itemAt = io.valnetra.c.C(i);
                String airplay = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                this.listConverter.getClass();
                ArrayList points = com.google.firebase.perf.logging.b.v(airplay);
                local = new LocationSnapshot(j, string, j2, j3, string2, z, itemAt, points);
            }
            return local;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Casts the record to LocationSnapshot, so any other type throws ClassCastException. Inside
     * one transaction it returns the int that deletionAdapter.handle gives for it.
     */
    @Override
    public final int insertItem(CircuitRecord circuitRecord) {
        LocationSnapshot snapshot = (LocationSnapshot) (Object) circuitRecord;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int res = this.deletionAdapter.handle(snapshot);
            this.database.setTransactionSuccessful();
            return res;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns rows whose origin equals str and whose image_id equals imageId, highest
     * add_event_reminder first. The limit is bound to 1, so the list holds zero or one snapshot. A
     * null str matches no row, as in findClosestByOrigin.
     */
    @Override
    public final List findAll(int imageId, String str) {
        C acquire = C.a(3, "SELECT * FROM dub WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, imageId);
        acquire.bindLong(3, 1);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, (CancellationSignal) null);
        try {
            int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            int columnIndexOrThrow3 = l0.f(query, "genre_id");
            int columnIndexOrThrow4 = l0.f(query, "add_event_reminder");
            int columnIndexOrThrow5 = l0.f(query, "add_program_reminder");
            int columnIndexOrThrow6 = l0.f(query, "hardware_model");
            int columnIndexOrThrow7 = l0.f(query, "image_id");
            int columnIndexOrThrow8 = l0.f(query, "airplay");
            // Sizing the list with getCount leaves room for every row before the loop starts.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // and an empty result gives an empty list.
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                long j3 = query.getLong(columnIndexOrThrow4);
                String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                boolean z = query.getInt(columnIndexOrThrow6) != 0;
                int i = query.getInt(columnIndexOrThrow7);
                this.intConverter.getClass();
                PriorityBase itemAt = io.valnetra.c.C(i);
                String airplay = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                this.listConverter.getClass();
                ArrayList points = com.google.firebase.perf.logging.b.v(airplay);
                arrayList.add(new LocationSnapshot(j, string, j2, j3, string2, z, itemAt, points));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Sets hardware_model to 1 on every row whose action_alarm_notification_dismiss is in the list
     * and returns how many rows changed. The value 1 takes index 1, so ids are bound from index 2:
     * for ids [5, 7], 5 goes to index 2 and 7 to index 3. A null element is bound as NULL, which
     * IN never matches.
     */
    @Override
    public final int markHardwareModel(ArrayList arrayList) {
        StringBuilder appendQuestion = AdUtils.beginAppend(this.database, "UPDATE dub SET hardware_model = ? WHERE action_alarm_notification_dismiss in (");
        H.c(arrayList.size(), appendQuestion);
        appendQuestion.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(appendQuestion.toString());
        // Index 1 holds the new hardware_model value, which is always 1, the value
        // listByHardwareModel filters out.
        compileStatement.bindLong(1, 1);
        int i = 2;
        for (Long l : (ArrayList<Long>) arrayList) {
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            int res = compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return res;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Casts to LocationSnapshot and inserts through the mode 0 adapter, returning the id from
     * insertAndReturnId. A conflicting row is skipped rather than overwritten.
     */
    @Override
    public final long insertItem(StoredEntity t) {
        LocationSnapshot snapshot = (LocationSnapshot) t;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long rowId = this.insertionAdapter.insertAndReturnId(snapshot);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same as insertItem(StoredEntity), but through the mode 1 adapter, so a conflicting row is
     * replaced rather than skipped.
     */
    @Override
    public final long replaceItem(StoredEntity t) {
        LocationSnapshot snapshot = (LocationSnapshot) t;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long rowId = this.replaceAdapter.insertAndReturnId(snapshot);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the inherited findPage inside one transaction, so any queries it makes share it, and
     * casts the result to LocationSnapshot.
     */
    @Override
    public final StoredEntity findPage(int imageId, String str) {
        this.database.beginTransaction();
        try {
            LocationSnapshot object = (LocationSnapshot) super.findPage(imageId, str);
            this.database.setTransactionSuccessful();
            return object;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts every snapshot in list with the mode 0 adapter and returns the ids from
     * insertAndReturnIdsList. All inserts share one transaction, so if any of them throws, none of
     * them are kept.
     */
    @Override
    public final List countList(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> rowIdList = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return rowIdList;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every row whose action_alarm_notification_dismiss is in the list and returns the
     * count. Here ids bind from index 1, so [3, 8, 9] puts 3, 8 and 9 at indexes 1, 2 and 3. Null
     * elements are bound as NULL and match no row.
     */
    @Override
    public final int deleteAllIn(ArrayList arrayList) {
        StringBuilder appendQuestion = AdUtils.beginAppend(this.database, "DELETE FROM dub WHERE action_alarm_notification_dismiss IN (");
        int size = arrayList.size();
        H.c(size, appendQuestion);
        appendQuestion.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(appendQuestion.toString());
        int i = 1;
        for (Long l : (ArrayList<Long>) arrayList) {
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            int res = compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return res;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns up to amount rows from all origins, highest add_event_reminder first. An amount of 0
     * gives an empty list, and in SQLite a negative limit means no limit.
     */
    @Override
    public final List listByType(int amount) {
        C acquire = C.a(1, "SELECT * FROM dub ORDER BY add_event_reminder DESC LIMIT ?");
        acquire.bindLong(1, amount);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, (CancellationSignal) null);
        try {
            int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            int columnIndexOrThrow3 = l0.f(query, "genre_id");
            int columnIndexOrThrow4 = l0.f(query, "add_event_reminder");
            int columnIndexOrThrow5 = l0.f(query, "add_program_reminder");
            int columnIndexOrThrow6 = l0.f(query, "hardware_model");
            int columnIndexOrThrow7 = l0.f(query, "image_id");
            int columnIndexOrThrow8 = l0.f(query, "airplay");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                long j3 = query.getLong(columnIndexOrThrow4);
                String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                boolean z = query.getInt(columnIndexOrThrow6) != 0;
                int i = query.getInt(columnIndexOrThrow7);
                this.intConverter.getClass();
                PriorityBase itemAt = io.valnetra.c.C(i);
                String airplay = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                this.listConverter.getClass();
                ArrayList points = com.google.firebase.perf.logging.b.v(airplay);
                arrayList.add(new LocationSnapshot(j, string, j2, j3, string2, z, itemAt, points));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns up to amount rows whose hardware_model is 0, which are the rows markHardwareModel
     * has not set to 1, highest add_event_reminder first.
     */
    @Override
    public final List listByHardwareModel(int amount) {
        C acquire = C.a(2, "SELECT * FROM dub WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?");
        // The hardware_model filter is fixed at 0; the method's argument only sets the limit.
        acquire.bindLong(1, 0);
        acquire.bindLong(2, amount);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(acquire, (CancellationSignal) null);
        try {
            int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            int columnIndexOrThrow3 = l0.f(query, "genre_id");
            int columnIndexOrThrow4 = l0.f(query, "add_event_reminder");
            int columnIndexOrThrow5 = l0.f(query, "add_program_reminder");
            int columnIndexOrThrow6 = l0.f(query, "hardware_model");
            int columnIndexOrThrow7 = l0.f(query, "image_id");
            int columnIndexOrThrow8 = l0.f(query, "airplay");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                long j3 = query.getLong(columnIndexOrThrow4);
                String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                boolean z = query.getInt(columnIndexOrThrow6) != 0;
                int i = query.getInt(columnIndexOrThrow7);
                this.intConverter.getClass();
                PriorityBase itemAt = io.valnetra.c.C(i);
                String airplay = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                this.listConverter.getClass();
                ArrayList points = com.google.firebase.perf.logging.b.v(airplay);
                arrayList.add(new LocationSnapshot(j, string, j2, j3, string2, z, itemAt, points));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
