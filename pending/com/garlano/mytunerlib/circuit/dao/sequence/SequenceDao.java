/*
 * Reads and writes rows of the SQLite "sequence" table through Room, building an ItemFactory from
 * each row read and handing ItemFactory objects to adapters for each write. Each write opens its
 * own database transaction, which commits only once setTransactionSuccessful is reached, so an
 * exception leaves nothing half-written. Reads run outside a transaction and close their cursor in
 * a finally block. Adapters and reusable statements are built once in the constructor and shared
 * by every later call on the same DAO. The six query methods differ only in SQL text and bound
 * values; each maps the same thirteen columns into the same ItemFactory constructor.
 */
package com.garlano.mytunerlib.circuit.dao.sequence;

import android.database.Cursor;

import androidx.room.C;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.h;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.circuit.dao.EntityUpdateAdapter;
import com.garlano.mytunerlib.circuit.flags.records.CircuitRecord;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.garlano.mytunerlib.playback.ItemFactory;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.H;

// Room DAO for the "sequence" table.
public final class SequenceDao extends AbstractTrackSource {

    /**
     * Every method runs its SQL and transactions against this single database; the DAO keeps no
     * row data of its own between calls.
     */
    public final TunesDatabase_Impl database;

    /**
     * Only getClass() is invoked on this instance before each row is built; the value for image_id
     * comes from a static call on the same class.
     */
    public final io.valnetra.c converter = new io.valnetra.c();

    /**
     * Shared by insertOne and countList; built with 0 as the last constructor argument, while
     * replaceInsertionAdapter gets 1.
     */
    public final SequenceInsertAdapter insertionAdapter;

    /**
     * Used only by insertReplace.
     */
    public final SequenceInsertAdapter replaceInsertionAdapter;

    /**
     * Used only by insertItem, which returns the int from handle unchanged.
     */
    public final EntityUpdateAdapter updateAdapter;

    /**
     * Declared as h but used through SharedSQLiteStatement, so h extends it; acquired and released
     * around each deleteByGenreId call.
     */
    public final h deleteByGenreStatement;

    /**
     * Shared statement used only by observeById, which binds one id to it and executes it with
     * executeUpdateDelete.
     */
    public final SequenceDeleteQuery deleteByIdStatement;

    /**
     * All adapters and statements are tied to the same database instance, which must hold the
     * sequence table; the adapters also receive this DAO.
     */
    public SequenceDao(final TunesDatabase_Impl __db) {
        this.database = __db;
        // The same adapter class serves both insert paths, told apart only by the last argument, 0
        // here and 1 below.
        insertionAdapter = new SequenceInsertAdapter(this, __db, 0);
        this.replaceInsertionAdapter = new SequenceInsertAdapter(this, __db, 1);
        new r(__db, 2);
        updateAdapter = new EntityUpdateAdapter(this, __db, 1);
        new h(__db, 29);
        new SequenceDeleteQuery(__db, 0);
        deleteByIdStatement = new SequenceDeleteQuery(__db, 1);
        new SequenceDeleteQuery(__db, 2);
        new SequenceDeleteQuery(__db, 3);
        deleteByGenreStatement = new h(__db, 28);
    }

    @Override
    public final int insertItem(CircuitRecord item) {
        // The cast through Object lets any CircuitRecord reach this line; one that is not an
        // ItemFactory throws ClassCastException here, before any transaction is opened.
        ItemFactory item2 = (ItemFactory) (Object) item;
        final TunesDatabase_Impl __db = this.database;
        // Room's check against this blocking call running inside a suspending transaction; it
        // throws before beginTransaction, so no transaction is left open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int insertAndReturnId = this.updateAdapter.handle(item2);
            __db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful ran; if handle
            // throws, the write is rolled back and the exception still reaches the caller.
            __db.endTransaction();
        }
    }

    @Override
    public final long insertReplace(ItemSource item) {
        // As in insertItem, a non-ItemFactory item fails this cast before the transaction begins.
        ItemFactory item2 = (ItemFactory) item;
        final TunesDatabase_Impl __db = this.database;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The long comes straight from insertAndReturnId on the adapter built with 1; nothing
            // here inspects or adjusts it.
            long insertAndReturnId = this.replaceInsertionAdapter.insertAndReturnId(item2);
            __db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final int updateHardwareModelByIds(ArrayList ids) {
        final TunesDatabase_Impl __db = this.database;
        // The SQL text is built at call time because its IN list has to fit the number of ids, so
        // this statement is compiled fresh on each call and not shared.
        final StringBuilder sb = AdUtils.beginAppend(__db, "UPDATE sequence SET hardware_model = ? WHERE action_alarm_notification_dismiss in (");
        // The list size is handed on with the builder before the closing parenthesis, and the loop
        // below binds one value per id, so the finished IN list needs exactly that many
        // placeholders for the indexes to line up.
        H.c(ids.size(), sb);
        sb.append(")");
        String string = sb.toString();
        SupportSQLiteStatement compileStatement = __db.compileStatement(string);
        // hardware_model is always set to 1, and reads turn any nonzero value into true, so
        // updated rows read back as true; callers cannot choose another value.
        compileStatement.bindLong(1, 1L);
        // Id placeholders follow the hardware_model argument.
        int n = 2;
        // Example: ids [5, null, 9] bind 5 at index 2, NULL at 3 and 9 at 4. A NULL in an IN list
        // matches no row, so a null id changes nothing. A non-Long element throws
        // ClassCastException here, before the transaction opens.
        for (final Long value : (ArrayList<Long>) ids) {
            if (value == null) {
                compileStatement.bindNull(n);
            } else {
                compileStatement.bindLong(n, (long) value);
            }
            ++n;
        }
        // The transaction opens only after compiling and binding succeed, so a failure in those
        // steps leaves no transaction to end.
        __db.beginTransaction();
        try {
            final int executeUpdateDelete = compileStatement.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final int deleteByIds(ArrayList ids) {
        final TunesDatabase_Impl __db = this.database;
        // Built fresh per call for the same reason as in updateHardwareModelByIds: the IN list
        // size depends on ids.
        final StringBuilder sb = AdUtils.beginAppend(__db, "DELETE FROM sequence WHERE action_alarm_notification_dismiss IN (");
        H.c(ids.size(), sb);
        sb.append(")");
        String string = sb.toString();
        SupportSQLiteStatement compileStatement = __db.compileStatement(string);
        // Binding starts at 1 because no other placeholder comes before the IN list; ids [4, 7]
        // bind 4 at 1 and 7 at 2.
        int n = 1;
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            // A null id is bound as NULL and so deletes nothing; a non-Long element throws
            // ClassCastException before the transaction opens.
            Long value = (Long) iterator.next();
            if (value == null) {
                compileStatement.bindNull(n);
            } else {
                compileStatement.bindLong(n, (long) value);
            }
            ++n;
        }
        __db.beginTransaction();
        try {
            final int executeUpdateDelete = compileStatement.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final int deleteByGenreId(long genreId) {
        final TunesDatabase_Impl __db = this.database;
        __db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement deleteByGenreStatement = this.deleteByGenreStatement;
        // acquire hands out the shared compiled statement. The release in finally runs after
        // endTransaction, and also when execution throws, so the statement is returned even on
        // failure and later calls can reuse it.
        final SupportSQLiteStatement acquire = deleteByGenreStatement.acquire();
        // genreId goes to the first placeholder of the statement that deleteByGenreStatement
        // holds; its SQL text is defined there.
        acquire.bindLong(1, genreId);
        __db.beginTransaction();
        try {
            // The result is the number of rows affected, 0 when nothing matched.
            final int executeUpdateDelete = acquire.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            __db.endTransaction();
            deleteByGenreStatement.release(acquire);
        }
    }

    @Override
    public final int observeById(long id) {
        final TunesDatabase_Impl __db = this.database;
        __db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement deleteByIdStatement = this.deleteByIdStatement;
        final SupportSQLiteStatement acquire = deleteByIdStatement.acquire();
        acquire.bindLong(1, id);
        __db.beginTransaction();
        try {
            final int executeUpdateDelete = acquire.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction so the statement is handed back only once the
            // transaction is closed, on success or failure.
            deleteByIdStatement.release(acquire);
        }
    }

    @Override
    public final long insertOne(ItemSource itemSource) {
        // Same cast rule as insertReplace, with the adapter built with 0 doing the write.
        ItemFactory itemFactory = (ItemFactory) itemSource;
        final TunesDatabase_Impl __db = this.database;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long insertAndReturnId = this.insertionAdapter.insertAndReturnId(itemFactory);
            __db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List countList(List ids) {
        final TunesDatabase_Impl __db = this.database;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every element shares one transaction, so if inserting any of them throws, none of
            // the list is kept and the exception propagates.
            final List insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(ids);
            __db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final ItemSource getById(long n) {
        // An IN list with one placeholder matches the same rows as equality on
        // action_alarm_notification_dismiss.
        final C acquire = C.a(1, "SELECT * FROM sequence WHERE action_alarm_notification_dismiss IN (?)");
        acquire.bindLong(1, n);
        this.database.assertNotSuspendingTransaction();
        // The null second argument means no cancellation signal, so this read runs to completion
        // once started.
        final Cursor query = this.database.query(acquire, null);
        try {
            // Column positions are looked up by name once per query, before any row is read, so
            // the physical column order behind SELECT * does not affect the mapping.
            final int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            final int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            final int columnIndexOrThrow3 = l0.f(query, "genre_id");
            final int columnIndexOrThrow4 = l0.f(query, "add_program_reminder");
            final int columnIndexOrThrow5 = l0.f(query, "identify");
            final int columnIndexOrThrow6 = l0.f(query, "inserted");
            final int columnIndexOrThrow7 = l0.f(query, "integrity");
            final int columnIndexOrThrow8 = l0.f(query, "production");
            final int columnIndexOrThrow9 = l0.f(query, "retail");
            final int columnIndexOrThrow10 = l0.f(query, "yesterday");
            final int columnIndexOrThrow11 = l0.f(query, "add_event_reminder");
            final int columnIndexOrThrow12 = l0.f(query, "hardware_model");
            final int columnIndexOrThrow13 = l0.f(query, "image_id");
            ItemFactory itemFactory = null;
            // Only the first row is mapped; when nothing matches, moveToFirst is false and null is
            // returned.
            if (query.moveToFirst()) {
                // action_alarm_notification_dismiss, genre_id, add_event_reminder, hardware_model
                // and image_id are read with no isNull check; each of the other eight columns
                // turns SQL NULL into Java null.
                final long long1 = query.getLong(columnIndexOrThrow);
                String string;
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                final long long2 = query.getLong(columnIndexOrThrow3);
                String string2;
                if (query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow4);
                }
                String string3;
                if (query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow5);
                }
                Long value;
                // inserted stays a boxed Long, and integrity and production boxed Integers, so a
                // missing value stays distinct from 0.
                if (query.isNull(columnIndexOrThrow6)) {
                    value = null;
                } else {
                    value = query.getLong(columnIndexOrThrow6);
                }
                Integer value2;
                if (query.isNull(columnIndexOrThrow7)) {
                    value2 = null;
                } else {
                    value2 = query.getInt(columnIndexOrThrow7);
                }
                Integer value3;
                if (query.isNull(columnIndexOrThrow8)) {
                    value3 = null;
                } else {
                    value3 = query.getInt(columnIndexOrThrow8);
                }
                String string4;
                if (query.isNull(columnIndexOrThrow9)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow9);
                }
                String string5;
                if (query.isNull(columnIndexOrThrow10)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow10);
                }
                final long long3 = query.getLong(columnIndexOrThrow11);
                // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives
                // false.
                final boolean b = query.getInt(columnIndexOrThrow12) != 0;
                final int int1 = query.getInt(columnIndexOrThrow13);
                this.converter.getClass();
                // Arguments follow the column order looked up above, with image_id last, after
                // passing through the static call.
                itemFactory = new ItemFactory(long1, string, long2, string2, string3, value, value2, value3, string4, string5, long3, b, io.valnetra.c.C(int1));
            }
            return itemFactory;
        } finally {
            // The cursor is closed and the statement released in finally, whether mapping succeeds
            // or throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public final List listByType(int n) {
        final C acquire = C.a(1, "SELECT * FROM sequence ORDER BY add_event_reminder DESC LIMIT ?");
        acquire.bindLong(1, n);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire, null);
        try {
            final int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            final int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            final int columnIndexOrThrow3 = l0.f(query, "genre_id");
            final int columnIndexOrThrow4 = l0.f(query, "add_program_reminder");
            final int columnIndexOrThrow5 = l0.f(query, "identify");
            final int columnIndexOrThrow6 = l0.f(query, "inserted");
            final int columnIndexOrThrow7 = l0.f(query, "integrity");
            final int columnIndexOrThrow8 = l0.f(query, "production");
            final int columnIndexOrThrow9 = l0.f(query, "retail");
            final int columnIndexOrThrow10 = l0.f(query, "yesterday");
            final int columnIndexOrThrow11 = l0.f(query, "add_event_reminder");
            final int columnIndexOrThrow12 = l0.f(query, "hardware_model");
            final int columnIndexOrThrow13 = l0.f(query, "image_id");
            // Presized to the cursor's row count; when nothing matches, the result is an empty
            // list, never null.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Each row is mapped exactly as in getById.
                final long long1 = query.getLong(columnIndexOrThrow);
                String string;
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                final long long2 = query.getLong(columnIndexOrThrow3);
                String string2;
                if (query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow4);
                }
                String string3;
                if (query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow5);
                }
                Long value;
                if (query.isNull(columnIndexOrThrow6)) {
                    value = null;
                } else {
                    value = query.getLong(columnIndexOrThrow6);
                }
                Integer value2;
                if (query.isNull(columnIndexOrThrow7)) {
                    value2 = null;
                } else {
                    value2 = query.getInt(columnIndexOrThrow7);
                }
                Integer value3;
                if (query.isNull(columnIndexOrThrow8)) {
                    value3 = null;
                } else {
                    value3 = query.getInt(columnIndexOrThrow8);
                }
                String string4;
                if (query.isNull(columnIndexOrThrow9)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow9);
                }
                String string5;
                if (query.isNull(columnIndexOrThrow10)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow10);
                }
                final long long3 = query.getLong(columnIndexOrThrow11);
                final boolean b = query.getInt(columnIndexOrThrow12) != 0;
                final int int1 = query.getInt(columnIndexOrThrow13);
                this.converter.getClass();
                list.add(new ItemFactory(long1, string, long2, string2, string3, value, value2, value3, string4, string5, long3, b, io.valnetra.c.C(int1)));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final List findAll(int n, String nextString) {
        final C acquire = C.a(3, "SELECT * FROM sequence WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?");
        // A null nextString binds NULL, and filter_selected_origin = NULL is never true in SQL, so
        // the list then comes back empty.
        if (nextString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, nextString);
        }
        // image_id is compared with the raw int n, not with a value passed through the converter.
        acquire.bindLong(2, n);
        acquire.bindLong(3, 1L);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire, null);
        try {
            final int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            final int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            final int columnIndexOrThrow3 = l0.f(query, "genre_id");
            final int columnIndexOrThrow4 = l0.f(query, "add_program_reminder");
            final int columnIndexOrThrow5 = l0.f(query, "identify");
            final int columnIndexOrThrow6 = l0.f(query, "inserted");
            final int columnIndexOrThrow7 = l0.f(query, "integrity");
            final int columnIndexOrThrow8 = l0.f(query, "production");
            final int columnIndexOrThrow9 = l0.f(query, "retail");
            final int columnIndexOrThrow10 = l0.f(query, "yesterday");
            final int columnIndexOrThrow11 = l0.f(query, "add_event_reminder");
            final int columnIndexOrThrow12 = l0.f(query, "hardware_model");
            final int columnIndexOrThrow13 = l0.f(query, "image_id");
            // Presized to the row count, which the fixed LIMIT keeps at 0 or 1.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                final long long1 = query.getLong(columnIndexOrThrow);
                String string;
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                final long long2 = query.getLong(columnIndexOrThrow3);
                String string2;
                if (query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow4);
                }
                String string3;
                if (query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow5);
                }
                Long value;
                if (query.isNull(columnIndexOrThrow6)) {
                    value = null;
                } else {
                    value = query.getLong(columnIndexOrThrow6);
                }
                Integer value2;
                if (query.isNull(columnIndexOrThrow7)) {
                    value2 = null;
                } else {
                    value2 = query.getInt(columnIndexOrThrow7);
                }
                Integer value3;
                if (query.isNull(columnIndexOrThrow8)) {
                    value3 = null;
                } else {
                    value3 = query.getInt(columnIndexOrThrow8);
                }
                String string4;
                if (query.isNull(columnIndexOrThrow9)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow9);
                }
                String string5;
                if (query.isNull(columnIndexOrThrow10)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow10);
                }
                final long long3 = query.getLong(columnIndexOrThrow11);
                final boolean b = query.getInt(columnIndexOrThrow12) != 0;
                final int int1 = query.getInt(columnIndexOrThrow13);
                this.converter.getClass();
                list.add(new ItemFactory(long1, string, long2, string2, string3, value, value2, value3, string4, string5, long3, b, io.valnetra.c.C(int1)));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    // Runs the base class lookup inside a single transaction.
    @Override
    public final ItemSource findPage(int n, String nextString) {
        final TunesDatabase_Impl __db = this.database;
        __db.beginTransaction();
        try {
            // The cast accepts an ItemFactory or null. Anything else throws ClassCastException,
            // and endTransaction then rolls back whatever the base lookup wrote.
            final ItemFactory itemFactory = (ItemFactory) super.findPage(n, nextString);
            __db.setTransactionSuccessful();
            return itemFactory;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List getListByHardwareModel(int n) {
        final C acquire = C.a(2, "SELECT * FROM sequence WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?");
        acquire.bindLong(1, 0L);
        acquire.bindLong(2, n);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire, null);
        try {
            final int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            final int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            final int columnIndexOrThrow3 = l0.f(query, "genre_id");
            final int columnIndexOrThrow4 = l0.f(query, "add_program_reminder");
            final int columnIndexOrThrow5 = l0.f(query, "identify");
            final int columnIndexOrThrow6 = l0.f(query, "inserted");
            final int columnIndexOrThrow7 = l0.f(query, "integrity");
            final int columnIndexOrThrow8 = l0.f(query, "production");
            final int columnIndexOrThrow9 = l0.f(query, "retail");
            final int columnIndexOrThrow10 = l0.f(query, "yesterday");
            final int columnIndexOrThrow11 = l0.f(query, "add_event_reminder");
            final int columnIndexOrThrow12 = l0.f(query, "hardware_model");
            final int columnIndexOrThrow13 = l0.f(query, "image_id");
            // Empty list, not null, when no row has hardware_model 0.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                final long long1 = query.getLong(columnIndexOrThrow);
                String string;
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                final long long2 = query.getLong(columnIndexOrThrow3);
                String string2;
                if (query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow4);
                }
                String string3;
                if (query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow5);
                }
                Long value;
                if (query.isNull(columnIndexOrThrow6)) {
                    value = null;
                } else {
                    value = query.getLong(columnIndexOrThrow6);
                }
                Integer value2;
                if (query.isNull(columnIndexOrThrow7)) {
                    value2 = null;
                } else {
                    value2 = query.getInt(columnIndexOrThrow7);
                }
                Integer value3;
                if (query.isNull(columnIndexOrThrow8)) {
                    value3 = null;
                } else {
                    value3 = query.getInt(columnIndexOrThrow8);
                }
                String string4;
                if (query.isNull(columnIndexOrThrow9)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow9);
                }
                String string5;
                if (query.isNull(columnIndexOrThrow10)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow10);
                }
                final long long3 = query.getLong(columnIndexOrThrow11);
                final boolean b = query.getInt(columnIndexOrThrow12) != 0;
                final int int1 = query.getInt(columnIndexOrThrow13);
                this.converter.getClass();
                list.add(new ItemFactory(long1, string, long2, string2, string3, value, value2, value3, string4, string5, long3, b, io.valnetra.c.C(int1)));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final ItemSource getClosestByGenre(long n) {
        // Example: genre_ids 3, 8 and 12 with n = 10 give distances 7, 2 and 2. 8 and 12 tie, and
        // the SQL sets no order between them, so either row may come back.
        final C acquire = C.a(1, "SELECT * FROM sequence ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        acquire.bindLong(1, n);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire, null);
        try {
            final int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            final int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            final int columnIndexOrThrow3 = l0.f(query, "genre_id");
            final int columnIndexOrThrow4 = l0.f(query, "add_program_reminder");
            final int columnIndexOrThrow5 = l0.f(query, "identify");
            final int columnIndexOrThrow6 = l0.f(query, "inserted");
            final int columnIndexOrThrow7 = l0.f(query, "integrity");
            final int columnIndexOrThrow8 = l0.f(query, "production");
            final int columnIndexOrThrow9 = l0.f(query, "retail");
            final int columnIndexOrThrow10 = l0.f(query, "yesterday");
            final int columnIndexOrThrow11 = l0.f(query, "add_event_reminder");
            final int columnIndexOrThrow12 = l0.f(query, "hardware_model");
            final int columnIndexOrThrow13 = l0.f(query, "image_id");
            ItemFactory itemFactory = null;
            // Only the nearest row is mapped, exactly as in getById.
            if (query.moveToFirst()) {
                final long long1 = query.getLong(columnIndexOrThrow);
                String string;
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                final long long2 = query.getLong(columnIndexOrThrow3);
                String string2;
                if (query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow4);
                }
                String string3;
                if (query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow5);
                }
                Long value;
                if (query.isNull(columnIndexOrThrow6)) {
                    value = null;
                } else {
                    value = query.getLong(columnIndexOrThrow6);
                }
                Integer value2;
                if (query.isNull(columnIndexOrThrow7)) {
                    value2 = null;
                } else {
                    value2 = query.getInt(columnIndexOrThrow7);
                }
                Integer value3;
                if (query.isNull(columnIndexOrThrow8)) {
                    value3 = null;
                } else {
                    value3 = query.getInt(columnIndexOrThrow8);
                }
                String string4;
                if (query.isNull(columnIndexOrThrow9)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow9);
                }
                String string5;
                if (query.isNull(columnIndexOrThrow10)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow10);
                }
                final long long3 = query.getLong(columnIndexOrThrow11);
                final boolean b = query.getInt(columnIndexOrThrow12) != 0;
                final int int1 = query.getInt(columnIndexOrThrow13);
                this.converter.getClass();
                itemFactory = new ItemFactory(long1, string, long2, string2, string3, value, value2, value3, string4, string5, long3, b, io.valnetra.c.C(int1));
            }
            return itemFactory;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final ItemSource getClosestByOrigin(long n, String nextString) {
        final C acquire = C.a(2, "SELECT * FROM sequence WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        // A null nextString binds NULL, which equality never matches, so null is returned.
        if (nextString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, nextString);
        }
        // The origin string takes index 1 and n takes index 2, matching the order of the
        // placeholders in the SQL.
        acquire.bindLong(2, n);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire, null);
        try {
            final int columnIndexOrThrow = l0.f(query, "action_alarm_notification_dismiss");
            final int columnIndexOrThrow2 = l0.f(query, "filter_selected_origin");
            final int columnIndexOrThrow3 = l0.f(query, "genre_id");
            final int columnIndexOrThrow4 = l0.f(query, "add_program_reminder");
            final int columnIndexOrThrow5 = l0.f(query, "identify");
            final int columnIndexOrThrow6 = l0.f(query, "inserted");
            final int columnIndexOrThrow7 = l0.f(query, "integrity");
            final int columnIndexOrThrow8 = l0.f(query, "production");
            final int columnIndexOrThrow9 = l0.f(query, "retail");
            final int columnIndexOrThrow10 = l0.f(query, "yesterday");
            final int columnIndexOrThrow11 = l0.f(query, "add_event_reminder");
            final int columnIndexOrThrow12 = l0.f(query, "hardware_model");
            final int columnIndexOrThrow13 = l0.f(query, "image_id");
            ItemFactory itemFactory = null;
            if (query.moveToFirst()) {
                final long long1 = query.getLong(columnIndexOrThrow);
                String string;
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                final long long2 = query.getLong(columnIndexOrThrow3);
                String string2;
                if (query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow4);
                }
                String string3;
                if (query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow5);
                }
                Long value;
                if (query.isNull(columnIndexOrThrow6)) {
                    value = null;
                } else {
                    value = query.getLong(columnIndexOrThrow6);
                }
                Integer value2;
                if (query.isNull(columnIndexOrThrow7)) {
                    value2 = null;
                } else {
                    value2 = query.getInt(columnIndexOrThrow7);
                }
                Integer value3;
                if (query.isNull(columnIndexOrThrow8)) {
                    value3 = null;
                } else {
                    value3 = query.getInt(columnIndexOrThrow8);
                }
                String string4;
                if (query.isNull(columnIndexOrThrow9)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow9);
                }
                String string5;
                if (query.isNull(columnIndexOrThrow10)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow10);
                }
                final long long3 = query.getLong(columnIndexOrThrow11);
                final boolean b = query.getInt(columnIndexOrThrow12) != 0;
                final int int1 = query.getInt(columnIndexOrThrow13);
                this.converter.getClass();
                itemFactory = new ItemFactory(long1, string, long2, string2, string3, value, value2, value3, string4, string5, long3, b, io.valnetra.c.C(int1));
            }
            // Null when no row has the given origin; otherwise the single nearest match.
            return itemFactory;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
