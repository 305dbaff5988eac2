/*
 * Reads and writes rows of the start table, mapping the columns action_alarm_notification_dismiss,
 * blurred, add_event_reminder, episode and add_program_reminder into CircuitRecord objects.
 * getById and findNearest return the first matching row or null, and listByType returns a list
 * capped by a LIMIT argument. Each write runs in its own transaction that is marked successful
 * only after the statement returns, so an exception rolls it back. listRecords, findNearestKeyed,
 * findAll and findPage wrap another read or the superclass call in a transaction.
 */
package com.garlano.mytunerlib.file.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.b;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.circuit.dao.sequence.SequenceDeleteQuery;
import com.garlano.mytunerlib.circuit.flags.model.CircuitRecord;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.H;

/**
 * The inherited operations are implemented with SQL against the start table; findPage alone calls
 * up to the superclass.
 */
public final class StartDao_Impl extends AbstractTrackSource {
    /**
     * All queries, compiled statements and transactions go through this database, so nested calls
     * join the outer method's transaction.
     */
    public final TunesDatabase_Impl database;

    public final b startInsertAdapter;

    public final b startReplaceAdapter;

    public final r startDeleteAdapter;

    /**
     * bulkDelete takes its statement from this holder with acquire and hands it back with release
     * in finally.
     */
    public final SequenceDeleteQuery deleteStatement;

    /**
     * Builds each adapter and statement holder once, so every later call reuses them.
     */
    public StartDao_Impl(TunesDatabase_Impl __db) {
        this.database = __db;
        this.startInsertAdapter = new b(__db, 11);
        this.startReplaceAdapter = new b(__db, 12);
        // Constructed but not stored.
        new r(__db, 8);
        this.startDeleteAdapter = new r(__db, 9);
        new SequenceDeleteQuery(__db, 19);
        new SequenceDeleteQuery(__db, 20);
        this.deleteStatement = new SequenceDeleteQuery(__db, 21);
        new SequenceDeleteQuery(__db, 23);
        new SequenceDeleteQuery(__db, 25);
    }

    /**
     * Binds limit to the first placeholder of the statement from deleteStatement and returns the
     * row count that executeUpdateDelete reports; the statement goes back to the holder only after
     * endTransaction, on both the normal path and the exception path.
     */
    @Override
    public final int bulkDelete(long limit) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        this.database.beginTransaction();
        try {
            final int _result;
            _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    /**
     * Inserts all of starts through startInsertAdapter in one transaction and returns the
     * adapter's List<Long>; a failure on any element rolls back the earlier ones too.
     */
    @Override
    public final List countList(List starts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> _result = this.startInsertAdapter.insertAndReturnIdsList(starts);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns startDeleteAdapter.handle(item) added to a zero start, inside a transaction that is
     * rolled back if handle throws.
     */
    @Override
    public final int insertItem(CircuitRecord item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final int _total = 0;
            int _result;
            _result = this.startDeleteAdapter.handle(item);
            int _result_1;
            _result_1 = _total + _result;
            this.database.setTransactionSuccessful();
            return _result_1;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns up to limit rows of start as CircuitRecord objects, in SQLite's own order since
     * there is no ORDER BY; 0 gives an empty list, and in SQLite a negative limit removes the cap.
     */
    @Override
    public final List listByType(int limit) {
        final String _sql = "SELECT * FROM start LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement, (CancellationSignal) null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfBlurred = l0.f(_cursor, "blurred");
            final int _cursorIndexOfAddEventReminder = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfEpisode = l0.f(_cursor, "episode");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final List<CircuitRecord> _result = new ArrayList<CircuitRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // blurred and add_event_reminder are both longs passed by position as the second
                // and third constructor arguments, so swapping the reads would silently swap the
                // two fields.
                final long _tmpBlurred;
                _tmpBlurred = _cursor.getLong(_cursorIndexOfBlurred);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpEpisode;
                final int _tmp;
                // episode is stored as an integer: 0 maps to false and any nonzero value, such as
                // 1, maps to true.
                _tmp = _cursor.getInt(_cursorIndexOfEpisode);
                _tmpEpisode = _tmp != 0;
                final String _tmpAddProgramReminder;
                // add_program_reminder is the only text column and the only value that can come
                // back as a Java null.
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final CircuitRecord _item = new CircuitRecord(_tmpId, _tmpBlurred, _tmpAddEventReminder, _tmpEpisode, _tmpAddProgramReminder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the start row whose action_alarm_notification_dismiss equals id, or null when the
     * cursor is empty; only the first row is read.
     */
    @Override
    public final ItemSource getById(long id) {
        final String _sql = "SELECT * FROM start WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement, (CancellationSignal) null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfBlurred = l0.f(_cursor, "blurred");
            final int _cursorIndexOfAddEventReminder = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfEpisode = l0.f(_cursor, "episode");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final CircuitRecord _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpBlurred;
                _tmpBlurred = _cursor.getLong(_cursorIndexOfBlurred);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpEpisode;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEpisode);
                _tmpEpisode = _tmp != 0;
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                _result = new CircuitRecord(_tmpId, _tmpBlurred, _tmpAddEventReminder, _tmpEpisode, _tmpAddProgramReminder);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The cast to CircuitRecord throws for any other ItemSource inside the try, so the transaction
     * ends unmarked and nothing is written; otherwise it returns the long from
     * startInsertAdapter.insertAndReturnId.
     */
    @Override
    public final long insertRecord(ItemSource record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result;
            _result = this.startInsertAdapter.insertAndReturnId((CircuitRecord) record);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs findNearest(date) inside a transaction and returns its CircuitRecord, or null when the
     * table is empty.
     */
    @Override
    public final ItemSource findNearestKeyed(long date, String sortOrder) {
        this.database.beginTransaction();
        try {
            final ItemSource _result = findNearest(date);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the rows whose key is among keys, binding one argument per key from index 1 in list
     * order. For [2, 4] it binds 2 and 4 and returns 0, 1 or 2 depending on how many of those rows
     * exist. A null key binds SQL NULL, which matches no row, and a non-Long key throws
     * ClassCastException before the transaction starts.
     */
    @Override
    public final int deleteByIds(ArrayList keys) {
        final StringBuilder _stringBuilder = AdUtils.beginAppend(this.database, "DELETE FROM start WHERE action_alarm_notification_dismiss IN (");
        final int _inputSize = keys.size();
        H.c(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (final Object _key : keys) {
            final Long _item = (Long) _key;
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            final int _result;
            _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final int clearById(long id) {
        return 0;
    }

    @Override
    public final int countByIds(ArrayList ids) {
        return 0;
    }

    /**
     * Works like insertRecord but writes through startReplaceAdapter, with the same cast rule for
     * the record type.
     */
    @Override
    public final long replaceRecord(ItemSource record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result;
            _result = this.startReplaceAdapter.insertAndReturnId((CircuitRecord) record);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps listByType(maxLimit) in a transaction, so the read happens while that transaction is
     * open.
     */
    @Override
    public final List listRecords(int maxLimit) {
        this.database.beginTransaction();
        try {
            final List _result = listByType(maxLimit);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row whose add_event_reminder is nearest to date, or null for an empty table. For
     * stored values 10, 40 and 55 and a date of 50, the distances are 40, 10 and 5, so the row
     * with 55 wins. Ties are left to SQLite's ordering.
     */
    @Override
    public final CircuitRecord findNearest(long date) {
        final String _sql = "SELECT * FROM start ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement, (CancellationSignal) null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfBlurred = l0.f(_cursor, "blurred");
            final int _cursorIndexOfAddEventReminder = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfEpisode = l0.f(_cursor, "episode");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final CircuitRecord _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpBlurred;
                _tmpBlurred = _cursor.getLong(_cursorIndexOfBlurred);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpEpisode;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEpisode);
                _tmpEpisode = _tmp != 0;
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                _result = new CircuitRecord(_tmpId, _tmpBlurred, _tmpAddEventReminder, _tmpEpisode, _tmpAddProgramReminder);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Calls listByType(1) inside a transaction, so an empty table gives an empty list, not null.
     */
    @Override
    public final List findAll(int type, String key) {
        this.database.beginTransaction();
        try {
            // The arguments are not used; at most one row is returned.
            final List _result = listByType(1);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the superclass findPage inside this DAO's transaction, which commits only if that call
     * returns without throwing.
     */
    @Override
    public final ItemSource findPage(int startPosition, String sortOrder) {
        this.database.beginTransaction();
        try {
            final ItemSource _result = super.findPage(startPosition, sortOrder);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }
}
