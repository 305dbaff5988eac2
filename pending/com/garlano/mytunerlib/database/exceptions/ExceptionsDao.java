/*
 * Reads and writes rows of the exceptions table through one shared TunesDatabase_Impl and turns
 * each row into a LocalStreamItem. Each query builds a statement, binds its arguments by position,
 * runs it on the shared database and maps rows with the same nine-column sequence, then closes the
 * cursor and releases the statement in a finally block. Writes go through insertion and update
 * adapters, reusable prepared statements, or SQL assembled at call time. Each write runs in its
 * own transaction, which is marked successful only after the work returns, so an exception leaves
 * it uncommitted. Callers get LocalStreamItem values typed as ItemSource or as raw Lists.
 */
package com.garlano.mytunerlib.database.exceptions;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.circuit.dao.EntityUpdateAdapter;
import com.garlano.mytunerlib.circuit.flags.model.CircuitRecord;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.device.EventPayload;
import com.garlano.mytunerlib.device.PriorityBase;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.garlano.mytunerlib.playback.item.LocalStreamItem;
import com.garlano.mytunerlib.database.DeleteQuery;
import com.google.android.material.shape.e;
import com.google.firebase.crashlytics.internal.model.l0;

import io.valnetra.c;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.H;

/**
 * Implements the AbstractTrackSource operations against the exceptions table. Reads always build
 * LocalStreamItem objects. Writes cast incoming ItemSource or CircuitRecord values to
 * LocalStreamItem, so any other concrete type fails with a ClassCastException.
 */
public final class ExceptionsDao extends AbstractTrackSource {
    /**
     * Every query, statement compilation and transaction in this class goes through this handle,
     * so all methods share its transaction state.
     */
    public final TunesDatabase_Impl __db;
    /**
     * Insertion adapter constructed with argument 0; insert and insertAll write through it.
     */
    public final ExceptionInsertionAdapter __insertionAdapterOfLocalStreamItem;
    /**
     * Second insertion adapter, constructed with argument 1; only insertSingle uses it.
     */
    public final ExceptionInsertionAdapter __insertionAdapterOfLocalStreamItem_1;
    /**
     * Used only by updateItem, which returns the int result of handle unchanged.
     */
    public final EntityUpdateAdapter __updateAdapterOfLocalStreamItem_1;
    /**
     * Reusable statement for updateHardwareById: it is acquired, bound with the id at position 1,
     * and released after each call.
     */
    public final DeleteQuery __preparedStmtOfUpdateHardwareById;
    /**
     * Reusable statement for deleteByGenre, bound with the genre at position 1 and handed back
     * through release after each call.
     */
    public final DeleteQuery __preparedStmtOfDeleteByGenre;

    public final c __starterConverter = new c();

    public final e __origIndexConverter = new e(21);

    /**
     * Builds each adapter and each stored prepared statement once against the same database. The
     * fields are final, so a DAO instance stays tied to that database for its lifetime.
     */
    public ExceptionsDao(final TunesDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalStreamItem = new ExceptionInsertionAdapter(this, __db, 0);
        this.__insertionAdapterOfLocalStreamItem_1 = new ExceptionInsertionAdapter(this, __db, 1);
        new r(__db, 19);
        this.__updateAdapterOfLocalStreamItem_1 = new EntityUpdateAdapter(this, __db, 7);
        new DeleteQuery(__db, 4);
        new DeleteQuery(__db, 5);
        this.__preparedStmtOfUpdateHardwareById = new DeleteQuery(__db, 6);
        new DeleteQuery(__db, 7);
        new DeleteQuery(__db, 8);
        this.__preparedStmtOfDeleteByGenre = new DeleteQuery(__db, 3);
    }

    // Runs the inherited lookup inside a single transaction.
    @Override
    public final ItemSource findLatestByOrigin(final int type, final String origin) {
        // The cast to LocalStreamItem happens inside the try. A result of another type throws
        // before setTransactionSuccessful, so the transaction ends without being marked
        // successful.
        __db.beginTransaction();
        final LocalStreamItem _result;
        try {
            _result = (LocalStreamItem) super.findLatestByOrigin(type, origin);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path; unless setTransactionSuccessful ran first, the work in the
            // transaction is not committed.
            __db.endTransaction();
        }
        return _result;
    }

    /**
     * Returns the newest row for an origin and a type value, with type matched against image_id.
     * The limit is bound as 1, so the list holds zero or one item.
     */
    @Override
    public final List listLatestByOrigin(final int type, final String origin) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(3,
                "SELECT * FROM exceptions WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?");
        // A null origin is bound as SQL NULL. Because NULL = NULL is not true in SQL, no row
        // matches and the list comes back empty.
        if (origin == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, origin);
        }
        // type is compared with the image_id column, the same value that c.C receives when the row
        // is mapped.
        _statement.bindLong(2, type);
        // Example: two matching rows with add_event_reminder 100 and 250 give a list holding only
        // the 250 row.
        _statement.bindLong(3, 1);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        final List<LocalStreamItem> _result;
        try {
            // Each l0.f result is computed once per cursor, before the loop, and reused for every
            // row.
            final int _cIdColumnIndex = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cNameColumnIndex = l0.f(_cursor, "backups");
            final int _cIconColumnIndex = l0.f(_cursor, "filter_selected_origin");
            final int _cOrigIdColumnIndex = l0.f(_cursor, "genre_id");
            final int _cOrigNameColumnIndex = l0.f(_cursor, "add_event_reminder");
            final int _cOrigIconColumnIndex = l0.f(_cursor, "add_program_reminder");
            final int _cHardwareColumnIndex = l0.f(_cursor, "hardware_model");
            final int _cHardwareViewModelColumnIndex = l0.f(_cursor, "image_id");
            final int _cTimesColumnIndex = l0.f(_cursor, "times");
            // Capacity comes from the cursor's row count, which is at most one here because of the
            // bound limit.
            _result = new ArrayList<LocalStreamItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cIdColumnIndex);
                // backups, filter_selected_origin and add_program_reminder are null-checked and
                // kept as null; the other columns are read without a null check.
                final String _tmpName = _cursor.isNull(_cNameColumnIndex) ? null : _cursor.getString(_cNameColumnIndex);
                final String _tmpOrigin = _cursor.isNull(_cIconColumnIndex) ? null : _cursor.getString(_cIconColumnIndex);
                final long _tmpGenre = _cursor.getLong(_cOrigIdColumnIndex);
                final long _tmpOrigId = _cursor.getLong(_cOrigNameColumnIndex);
                final String _tmpOrigName = _cursor.isNull(_cOrigIconColumnIndex) ? null : _cursor.getString(_cOrigIconColumnIndex);
                // hardware_model is read as an integer and any nonzero value becomes true. The 0
                // filter in listByHardwareModel and the 1 written by updateHardwareByIds therefore
                // map to false and true.
                final boolean _tmpHardwareModel = _cursor.getInt(_cHardwareColumnIndex) != 0;
                final int _tmpHardwareViewModel = _cursor.getInt(_cHardwareViewModelColumnIndex);
                // The image_id integer goes through c.C to become a PriorityBase, and below, the
                // times integer goes through e.y to become an EventPayload.
                final PriorityBase _tmpStarter = c.C(_tmpHardwareViewModel);
                final int _tmpTimes = _cursor.getInt(_cTimesColumnIndex);
                final EventPayload _tmpOrigIndex = e.y(_tmpTimes);
                // Arguments follow the column order action_alarm_notification_dismiss, backups,
                // filter_selected_origin, genre_id, add_event_reminder, add_program_reminder,
                // hardware_model, then the two converted values. Swapping same-typed locals would
                // compile but silently exchange fields.
                _result.add(new LocalStreamItem(_tmpId, _tmpName, _tmpOrigin, _tmpGenre, _tmpOrigId, _tmpOrigName, _tmpHardwareModel, _tmpStarter, _tmpOrigIndex));
            }
        } finally {
            // Closing and releasing in finally means an exception during mapping does not leave
            // the cursor open or the statement held.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final int updateHardwareById(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHardwareById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to its holder even when execution throws, so the next call
            // can acquire it again.
            __preparedStmtOfUpdateHardwareById.release(_stmt);
        }
        return _result;
    }

    @Override
    public final List insertAll(final List items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        final List<Long> _result;
        try {
            _result = __insertionAdapterOfLocalStreamItem.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final int updateItem(final CircuitRecord record) {
        // The cast goes through Object, which skips the compile-time type check; a record of
        // another class fails here at runtime with ClassCastException.
        final LocalStreamItem localItem = (LocalStreamItem) (Object) record;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        final int _result;
        try {
            _result = __updateAdapterOfLocalStreamItem_1.handle(localItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final List listLatest(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT * FROM exceptions ORDER BY add_event_reminder DESC LIMIT ?");
        _statement.bindLong(1, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        final List<LocalStreamItem> _result;
        try {
            final int _cIdColumnIndex = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cNameColumnIndex = l0.f(_cursor, "backups");
            final int _cIconColumnIndex = l0.f(_cursor, "filter_selected_origin");
            final int _cOrigIdColumnIndex = l0.f(_cursor, "genre_id");
            final int _cOrigNameColumnIndex = l0.f(_cursor, "add_event_reminder");
            final int _cOrigIconColumnIndex = l0.f(_cursor, "add_program_reminder");
            final int _cHardwareColumnIndex = l0.f(_cursor, "hardware_model");
            final int _cHardwareViewModelColumnIndex = l0.f(_cursor, "image_id");
            final int _cTimesColumnIndex = l0.f(_cursor, "times");
            _result = new ArrayList<LocalStreamItem>(_cursor.getCount());
            // Rows are appended in cursor order, so the list keeps the descending order of the
            // query.
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cIdColumnIndex);
                final String _tmpName = _cursor.isNull(_cNameColumnIndex) ? null : _cursor.getString(_cNameColumnIndex);
                final String _tmpOrigin = _cursor.isNull(_cIconColumnIndex) ? null : _cursor.getString(_cIconColumnIndex);
                final long _tmpGenre = _cursor.getLong(_cOrigIdColumnIndex);
                final long _tmpOrigId = _cursor.getLong(_cOrigNameColumnIndex);
                final String _tmpOrigName = _cursor.isNull(_cOrigIconColumnIndex) ? null : _cursor.getString(_cOrigIconColumnIndex);
                final boolean _tmpHardwareModel = _cursor.getInt(_cHardwareColumnIndex) != 0;
                final int _tmpHardwareViewModel = _cursor.getInt(_cHardwareViewModelColumnIndex);
                final PriorityBase _tmpStarter = c.C(_tmpHardwareViewModel);
                final int _tmpTimes = _cursor.getInt(_cTimesColumnIndex);
                final EventPayload _tmpOrigIndex = e.y(_tmpTimes);
                _result.add(new LocalStreamItem(_tmpId, _tmpName, _tmpOrigin, _tmpGenre, _tmpOrigId, _tmpOrigName, _tmpHardwareModel, _tmpStarter, _tmpOrigIndex));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final ItemSource findById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT * FROM exceptions WHERE action_alarm_notification_dismiss IN (?)");
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        LocalStreamItem _result = null;
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cIdColumnIndex = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cNameColumnIndex = l0.f(_cursor, "backups");
            final int _cIconColumnIndex = l0.f(_cursor, "filter_selected_origin");
            final int _cOrigIdColumnIndex = l0.f(_cursor, "genre_id");
            final int _cOrigNameColumnIndex = l0.f(_cursor, "add_event_reminder");
            final int _cOrigIconColumnIndex = l0.f(_cursor, "add_program_reminder");
            final int _cHardwareColumnIndex = l0.f(_cursor, "hardware_model");
            final int _cHardwareViewModelColumnIndex = l0.f(_cursor, "image_id");
            final int _cTimesColumnIndex = l0.f(_cursor, "times");
            // Only the first row is mapped. On an empty cursor moveToFirst returns false and
            // _result stays null.
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cIdColumnIndex);
                final String _tmpName = _cursor.isNull(_cNameColumnIndex) ? null : _cursor.getString(_cNameColumnIndex);
                final String _tmpOrigin = _cursor.isNull(_cIconColumnIndex) ? null : _cursor.getString(_cIconColumnIndex);
                final long _tmpGenre = _cursor.getLong(_cOrigIdColumnIndex);
                final long _tmpOrigId = _cursor.getLong(_cOrigNameColumnIndex);
                final String _tmpOrigName = _cursor.isNull(_cOrigIconColumnIndex) ? null : _cursor.getString(_cOrigIconColumnIndex);
                final boolean _tmpHardwareModel = _cursor.getInt(_cHardwareColumnIndex) != 0;
                final int _tmpHardwareViewModel = _cursor.getInt(_cHardwareViewModelColumnIndex);
                final PriorityBase _tmpStarter = c.C(_tmpHardwareViewModel);
                final int _tmpTimes = _cursor.getInt(_cTimesColumnIndex);
                final EventPayload _tmpOrigIndex = e.y(_tmpTimes);
                _result = new LocalStreamItem(_tmpId, _tmpName, _tmpOrigin, _tmpGenre, _tmpOrigId, _tmpOrigName, _tmpHardwareModel, _tmpStarter, _tmpOrigIndex);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final int deleteByGenre(final long genre) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGenre.acquire();
        _stmt.bindLong(1, genre);
        __db.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByGenre.release(_stmt);
        }
        return _result;
    }

    @Override
    public final long insert(final ItemSource item) {
        final LocalStreamItem localStreamItem = (LocalStreamItem) item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        final long _result;
        try {
            _result = __insertionAdapterOfLocalStreamItem.insertAndReturnId(localStreamItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final ItemSource findClosestGenre(final long genre) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT * FROM exceptions ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        _statement.bindLong(1, genre);
        __db.assertNotSuspendingTransaction();
        LocalStreamItem _result = null;
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cIdColumnIndex = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cNameColumnIndex = l0.f(_cursor, "backups");
            final int _cIconColumnIndex = l0.f(_cursor, "filter_selected_origin");
            final int _cOrigIdColumnIndex = l0.f(_cursor, "genre_id");
            final int _cOrigNameColumnIndex = l0.f(_cursor, "add_event_reminder");
            final int _cOrigIconColumnIndex = l0.f(_cursor, "add_program_reminder");
            final int _cHardwareColumnIndex = l0.f(_cursor, "hardware_model");
            final int _cHardwareViewModelColumnIndex = l0.f(_cursor, "image_id");
            final int _cTimesColumnIndex = l0.f(_cursor, "times");
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cIdColumnIndex);
                final String _tmpName = _cursor.isNull(_cNameColumnIndex) ? null : _cursor.getString(_cNameColumnIndex);
                final String _tmpOrigin = _cursor.isNull(_cIconColumnIndex) ? null : _cursor.getString(_cIconColumnIndex);
                final long _tmpGenre = _cursor.getLong(_cOrigIdColumnIndex);
                final long _tmpOrigId = _cursor.getLong(_cOrigNameColumnIndex);
                final String _tmpOrigName = _cursor.isNull(_cOrigIconColumnIndex) ? null : _cursor.getString(_cOrigIconColumnIndex);
                final boolean _tmpHardwareModel = _cursor.getInt(_cHardwareColumnIndex) != 0;
                final int _tmpHardwareViewModel = _cursor.getInt(_cHardwareViewModelColumnIndex);
                final PriorityBase _tmpStarter = c.C(_tmpHardwareViewModel);
                final int _tmpTimes = _cursor.getInt(_cTimesColumnIndex);
                final EventPayload _tmpOrigIndex = e.y(_tmpTimes);
                _result = new LocalStreamItem(_tmpId, _tmpName, _tmpOrigin, _tmpGenre, _tmpOrigId, _tmpOrigName, _tmpHardwareModel, _tmpStarter, _tmpOrigIndex);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final List listByHardwareModel(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2,
                "SELECT * FROM exceptions WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?");
        _statement.bindLong(1, 0);
        _statement.bindLong(2, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        final List<LocalStreamItem> _result;
        try {
            final int _cIdColumnIndex = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cNameColumnIndex = l0.f(_cursor, "backups");
            final int _cIconColumnIndex = l0.f(_cursor, "filter_selected_origin");
            final int _cOrigIdColumnIndex = l0.f(_cursor, "genre_id");
            final int _cOrigNameColumnIndex = l0.f(_cursor, "add_event_reminder");
            final int _cOrigIconColumnIndex = l0.f(_cursor, "add_program_reminder");
            final int _cHardwareColumnIndex = l0.f(_cursor, "hardware_model");
            final int _cHardwareViewModelColumnIndex = l0.f(_cursor, "image_id");
            final int _cTimesColumnIndex = l0.f(_cursor, "times");
            _result = new ArrayList<LocalStreamItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cIdColumnIndex);
                final String _tmpName = _cursor.isNull(_cNameColumnIndex) ? null : _cursor.getString(_cNameColumnIndex);
                final String _tmpOrigin = _cursor.isNull(_cIconColumnIndex) ? null : _cursor.getString(_cIconColumnIndex);
                final long _tmpGenre = _cursor.getLong(_cOrigIdColumnIndex);
                final long _tmpOrigId = _cursor.getLong(_cOrigNameColumnIndex);
                final String _tmpOrigName = _cursor.isNull(_cOrigIconColumnIndex) ? null : _cursor.getString(_cOrigIconColumnIndex);
                // Every item mapped here gets false for this flag, because the query keeps only
                // rows stored as 0.
                final boolean _tmpHardwareModel = _cursor.getInt(_cHardwareColumnIndex) != 0;
                final int _tmpHardwareViewModel = _cursor.getInt(_cHardwareViewModelColumnIndex);
                final PriorityBase _tmpStarter = c.C(_tmpHardwareViewModel);
                final int _tmpTimes = _cursor.getInt(_cTimesColumnIndex);
                final EventPayload _tmpOrigIndex = e.y(_tmpTimes);
                _result.add(new LocalStreamItem(_tmpId, _tmpName, _tmpOrigin, _tmpGenre, _tmpOrigId, _tmpOrigName, _tmpHardwareModel, _tmpStarter, _tmpOrigIndex));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final ItemSource findClosestGenreByOrigin(final long genre, final String origin) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2,
                "SELECT * FROM exceptions WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        if (origin == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, origin);
        }
        _statement.bindLong(2, genre);
        __db.assertNotSuspendingTransaction();
        LocalStreamItem _result = null;
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cIdColumnIndex = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cNameColumnIndex = l0.f(_cursor, "backups");
            final int _cIconColumnIndex = l0.f(_cursor, "filter_selected_origin");
            final int _cOrigIdColumnIndex = l0.f(_cursor, "genre_id");
            final int _cOrigNameColumnIndex = l0.f(_cursor, "add_event_reminder");
            final int _cOrigIconColumnIndex = l0.f(_cursor, "add_program_reminder");
            final int _cHardwareColumnIndex = l0.f(_cursor, "hardware_model");
            final int _cHardwareViewModelColumnIndex = l0.f(_cursor, "image_id");
            final int _cTimesColumnIndex = l0.f(_cursor, "times");
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cIdColumnIndex);
                final String _tmpName = _cursor.isNull(_cNameColumnIndex) ? null : _cursor.getString(_cNameColumnIndex);
                final String _tmpOrigin = _cursor.isNull(_cIconColumnIndex) ? null : _cursor.getString(_cIconColumnIndex);
                final long _tmpGenre = _cursor.getLong(_cOrigIdColumnIndex);
                final long _tmpOrigId = _cursor.getLong(_cOrigNameColumnIndex);
                final String _tmpOrigName = _cursor.isNull(_cOrigIconColumnIndex) ? null : _cursor.getString(_cOrigIconColumnIndex);
                final boolean _tmpHardwareModel = _cursor.getInt(_cHardwareColumnIndex) != 0;
                final int _tmpHardwareViewModel = _cursor.getInt(_cHardwareViewModelColumnIndex);
                final PriorityBase _tmpStarter = c.C(_tmpHardwareViewModel);
                final int _tmpTimes = _cursor.getInt(_cTimesColumnIndex);
                final EventPayload _tmpOrigIndex = e.y(_tmpTimes);
                _result = new LocalStreamItem(_tmpId, _tmpName, _tmpOrigin, _tmpGenre, _tmpOrigId, _tmpOrigName, _tmpHardwareModel, _tmpStarter, _tmpOrigIndex);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public final int deleteByIds(final ArrayList ids) {
        final StringBuilder _stringBuilder = AdUtils.newQueryBuilder(__db, "DELETE FROM exceptions WHERE action_alarm_notification_dismiss IN (");
        H.c(ids.size(), _stringBuilder);
        // The appended ')' closes the list opened in the SQL prefix. The statement is compiled
        // only after H.c has been called with ids.size() and the builder.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.append(")").toString());
        final Iterator _iterator = ids.iterator();
        int _argIndex = 1;
        while (_iterator.hasNext()) {
            // Elements must be Long; any other type throws ClassCastException before the
            // transaction starts. Example: ids [4, 9] bind 4 at position 1 and 9 at position 2.
            final Long _item = (Long) _iterator.next();
            if (_item == null) {
                // A null element is bound as SQL NULL, which IN never matches, so it removes
                // nothing.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        final int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final long insertSingle(final ItemSource item) {
        final LocalStreamItem localStreamItem = (LocalStreamItem) item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        final long _result;
        try {
            _result = __insertionAdapterOfLocalStreamItem_1.insertAndReturnId(localStreamItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final int updateHardwareByIds(final ArrayList ids) {
        final StringBuilder _stringBuilder = AdUtils.newQueryBuilder(__db,
                "UPDATE exceptions SET hardware_model = ? WHERE action_alarm_notification_dismiss in (");
        H.c(ids.size(), _stringBuilder);
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.append(")").toString());
        // The first argument is the new hardware_model value; the ids follow it.
        _stmt.bindLong(1, 1);
        // Ids start at position 2 because position 1 holds the new value; ids [4, 9] bind 4 at 2
        // and 9 at 3.
        int _argIndex = 2;
        // The loop casts each element to Long, so a list holding another type throws
        // ClassCastException before the statement runs.
        for (Long _item : (ArrayList<Long>) ids) {
            if (_item == null) {
                // A null id binds SQL NULL, which the IN list never matches, so that entry updates
                // no row.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        final int _result;
        try {
            // If this throws, endTransaction in finally ends the transaction without commit and
            // the exception propagates to the caller.
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }
}
