/*
 * Stores and reads MediaItemRecord rows of the file table in the shared TunesDatabase, keyed by
 * the action_alarm_notification_dismiss column. Writes go through adapter and statement holders
 * built once in the constructor, or through SQL assembled on each call when a list of ids has
 * variable length. Each write runs in its own begin, mark-successful, end transaction, so a thrown
 * exception commits nothing. Reads bind parameters, walk the cursor and rebuild each row column by
 * column into a MediaItemRecord, then close the cursor and release the query in finally blocks.
 * Several overrides only wrap another read, from this class or the superclass, in a transaction.
 */
package com.garlano.mytunerlib.file.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.b;
import androidx.work.impl.model.r;

import com.garlano.mytunerlib.TunesDatabase;
import com.garlano.mytunerlib.circuit.dao.sequence.SequenceDeleteQuery;
import com.garlano.mytunerlib.circuit.flags.record.CircuitRecord;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.data.MediaItemRecord;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.H;

public final class FileDao extends AbstractTrackSource {

    /**
     * The same instance is handed to every holder in the constructor, so all of them act on the
     * database whose transactions this class opens and ends.
     */
    public final TunesDatabase database;

    /**
     * Shared by insertFile and countList, so single and batch inserts behave the same; it is built
     * exactly like upsertFileAdapter except for the integer, 13 here and 14 there.
     */
    public final b insertFileAdapter;

    /**
     * Only upsertFile uses this holder.
     */
    public final b upsertFileAdapter;

    /**
     * Only insertItem uses it, and the int from its handle call is returned unchanged.
     */
    public final r deleteFileAdapter;

    /**
     * Its statement takes one long at index 1; only observeById acquires it, and it releases the
     * statement in a finally block.
     */
    public final SequenceDeleteQuery deleteByAlarmStatement;

    /**
     * Follows the same acquire, bind at index 1 and release pattern as deleteByAlarmStatement, and
     * only deleteByDismissId uses it.
     */
    public final SequenceDeleteQuery deleteByDismissStatement;

    /**
     * Every holder is created eagerly from __db before any query runs. Within each holder type the
     * integer is the only argument that differs, so swapping 13 and 14 would swap what insertFile
     * and upsertFile do.
     */
    public FileDao(TunesDatabase __db) {
        this.database = __db;
        this.insertFileAdapter = new b(__db, 13);
        this.upsertFileAdapter = new b(__db, 14);
        new r(__db, 10);
        this.deleteFileAdapter = new r(__db, 11);
        new SequenceDeleteQuery(__db, 22);
        new SequenceDeleteQuery(__db, 24);
        this.deleteByAlarmStatement = new SequenceDeleteQuery(__db, 26);
        new SequenceDeleteQuery(__db, 27);
        new SequenceDeleteQuery(__db, 28);
        this.deleteByDismissStatement = new SequenceDeleteQuery(__db, 18);
    }

    /**
     * The argument is cast to MediaItemRecord first, so any other ItemSource throws
     * ClassCastException before a transaction is opened.
     */
    @Override
    public long insertFile(ItemSource file) {
        MediaItemRecord itemRecord = (MediaItemRecord) file;
        this.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful must run before endTransaction in the finally block; if the
        // insert throws, the flag is never set, ending the transaction rolls the insert back, and
        // the exception still reaches the caller.
        this.database.beginTransaction();
        try {
            // The long from insertAndReturnId is returned as is, once the transaction has been
            // marked successful.
            long _result = this.insertFileAdapter.insertAndReturnId(itemRecord);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Batch form of insertFile: the whole list is inserted in one transaction, so a failure
     * partway leaves none of it committed. The raw List is passed straight to
     * insertAndReturnIdsList, and that method's list is what comes back.
     */
    @Override
    public List countList(List files) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> _result = this.insertFileAdapter.insertAndReturnIdsList(files);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the deleteByAlarmStatement statement with alarm bound to its only parameter and returns
     * executeUpdateDelete's count of affected rows, which is 0 when nothing matches.
     */
    @Override
    public int observeById(long alarm) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // in the same finally block, so it goes back even when the update throws.
        final SupportSQLiteStatement _stmt = deleteByAlarmStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, alarm);
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteByAlarmStatement.release(_stmt);
        }
    }

    /**
     * Sets hardware_model to 1 for each row whose key is in alarmIds and returns how many rows
     * changed. The SQL is rebuilt on every call because the IN list depends on alarmIds.size().
     * Example: for [7, null, 9] the loop binds 1 at index 1, then 7 at 2, NULL at 3 and 9 at 4.
     */
    @Override
    public int updateHardwareModels(ArrayList alarmIds) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder
                .append("UPDATE file SET hardware_model = ? WHERE action_alarm_notification_dismiss in (");
        // The list size is taken once and handed to H.c with the builder between the two
        // parentheses; the bind loop below then binds exactly one value per element.
        final int _inputSize = alarmIds.size();
        H.c(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled from the assembled string on each call. The loop casts
        // elements to Long, so a non-Long element throws ClassCastException before the transaction
        // begins.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // Index 1 is the SET value and is always 1. hardware_model is read back as getInt != 0, so
        // these rows become true and stop matching the hardware_model = 0 filter in
        // getFilesOrderedByAlarm.
        _stmt.bindLong(_argIndex,1);

        // Ids start at index 2 because the SET value holds index 1; deleteFilesByIds has no SET
        // clause and starts at 1.
        _argIndex = 2;
        for (Long _item : (ArrayList<Long>) alarmIds) {
            // A null element is bound as SQL NULL, and an IN comparison against NULL is never
            // true, so it changes no row but still fills its slot.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execution is in the transaction; building and binding happen before it, so a
        // bind failure never opens one.
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    // Always reads a single row; the arguments are not used.
    @Override
    public List listByType(int data, String page) {
        // The read runs inside a transaction opened here. The raw List from findAll comes back
        // unchanged and holds zero or one MediaItemRecord.
        database.beginTransaction();
        try {
            List _result = findAll(1);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns up to limit rows. There is no ORDER BY, so which rows a small limit returns is not
     * fixed by this query. SQLite treats a negative LIMIT as no limit, so -1 returns every row.
     */
    @Override
    public List findAll(int limit) {
        final String _sql = "SELECT * FROM file LIMIT ?";
        // The 1 passed with the SQL matches its single ? placeholder, bound at index 1 below;
        // getFilesOrderedByAlarm passes 2 for its two.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex,limit);

        this.database.assertNotSuspendingTransaction();
        // The null second argument means no cancellation signal is attached to the query.
        final Cursor _cursor = this.database.query(_statement,null);
        try {
            // Each column is resolved once, before the loop, and the resulting int is reused as
            // the cursor column index for every row.
            final int _cursorIndexOfActionAlarm = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfAddFavorite = l0.f(_cursor, "add_favorite");
            final int _cursorIndexOfAlarm = l0.f(_cursor, "alarm");
            final int _cursorIndexOfClickCount = l0.f(_cursor, "clicked");
            final int _cursorIndexOfDevice = l0.f(_cursor, "device");
            final int _cursorIndexOfDismiss = l0.f(_cursor, "dismiss");
            final int _cursorIndexOfEdit = l0.f(_cursor, "edit");
            final int _cursorIndexOfEnabled = l0.f(_cursor, "enabled");
            final int _cursorIndexOfFormat = l0.f(_cursor, "format");
            final int _cursorIndexOfHistory = l0.f(_cursor, "history");
            final int _cursorIndexOfImage = l0.f(_cursor, "image");
            final int _cursorIndexOfHardwareModel = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            // Sized to the cursor's row count, so the list never grows while rows are added.
            final ArrayList<MediaItemRecord> _result = new ArrayList<MediaItemRecord>(_cursor.getCount());
            // The cursor starts before the first row, so an empty result skips the loop and
            // returns an empty list, never null.
            while(_cursor.moveToNext()) {
                final MediaItemRecord _item;
                // The first five columns are read as primitives without isNull checks, unlike the
                // nullable columns below, and their values go into MediaItemRecord as is.
                final long _tmpActionAlarm;
                _tmpActionAlarm = _cursor.getLong(_cursorIndexOfActionAlarm);
                final long _tmpAddFavorite;
                _tmpAddFavorite = _cursor.getLong(_cursorIndexOfAddFavorite);
                final long _tmpAlarm;
                _tmpAlarm = _cursor.getLong(_cursorIndexOfAlarm);
                final double _tmpClickCount;
                _tmpClickCount = _cursor.getDouble(_cursorIndexOfClickCount);
                final double _tmpDevice;
                _tmpDevice = _cursor.getDouble(_cursorIndexOfDevice);
                final String _tmpDismiss;
                // Nullable columns are checked with isNull first and kept as null, because the
                // typed getters alone could not tell a stored NULL from a value.
                if (_cursor.isNull(_cursorIndexOfDismiss)) {
                    _tmpDismiss = null;
                } else {
                    _tmpDismiss = _cursor.getString(_cursorIndexOfDismiss);
                }
                final Double _tmpEdit;
                if (_cursor.isNull(_cursorIndexOfEdit)) {
                    _tmpEdit = null;
                } else {
                    _tmpEdit = _cursor.getDouble(_cursorIndexOfEdit);
                }
                // enabled, format, history and image are read with getFloat into Float, while edit
                // uses getDouble into Double; the boxed types let each carry null.
                final Float _tmpEnabled;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmpEnabled = null;
                } else {
                    _tmpEnabled = _cursor.getFloat(_cursorIndexOfEnabled);
                }
                final Float _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getFloat(_cursorIndexOfFormat);
                }
                final Float _tmpHistory;
                if (_cursor.isNull(_cursorIndexOfHistory)) {
                    _tmpHistory = null;
                } else {
                    _tmpHistory = _cursor.getFloat(_cursorIndexOfHistory);
                }
                final Float _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getFloat(_cursorIndexOfImage);
                }
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                // Any non-zero integer reads as true, so 1 and 2 both map to true and only 0 maps
                // to false.
                _tmpHardwareModel = _tmp != 0;
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                // Arguments follow the constructor's positional order, and the same call appears
                // in all four readers; a change to MediaItemRecord's parameters must be repeated
                // in each.
                _item = new MediaItemRecord(_tmpActionAlarm,_tmpAddFavorite,_tmpAlarm,_tmpClickCount,_tmpDevice,_tmpDismiss,_tmpEdit,_tmpEnabled,_tmpFormat,_tmpHistory,_tmpImage,_tmpHardwareModel,_tmpAddProgramReminder);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run in finally, so the cursor and query are freed on a normal return and also
            // when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose key equals id, or null when there is none; an IN list with one
     * placeholder acts as equality. If several rows share the key, only the first one the cursor
     * yields is mapped.
     */
    @Override
    public ItemSource findById(long id) {
        final String _sql = "SELECT * FROM file WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex,id);

        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,null);
        try {
            final int _cursorIndexOfActionAlarm = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfAddFavorite = l0.f(_cursor, "add_favorite");
            final int _cursorIndexOfAlarm = l0.f(_cursor, "alarm");
            final int _cursorIndexOfClickCount = l0.f(_cursor, "clicked");
            final int _cursorIndexOfDevice = l0.f(_cursor, "device");
            final int _cursorIndexOfDismiss = l0.f(_cursor, "dismiss");
            final int _cursorIndexOfEdit = l0.f(_cursor, "edit");
            final int _cursorIndexOfEnabled = l0.f(_cursor, "enabled");
            final int _cursorIndexOfFormat = l0.f(_cursor, "format");
            final int _cursorIndexOfHistory = l0.f(_cursor, "history");
            final int _cursorIndexOfImage = l0.f(_cursor, "image");
            final int _cursorIndexOfHardwareModel = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final MediaItemRecord _result;
            // moveToFirst returns false on an empty result, which leads to the null return.
            if(_cursor.moveToFirst()) {
                final long _tmpActionAlarm;
                _tmpActionAlarm = _cursor.getLong(_cursorIndexOfActionAlarm);
                final long _tmpAddFavorite;
                _tmpAddFavorite = _cursor.getLong(_cursorIndexOfAddFavorite);
                final long _tmpAlarm;
                _tmpAlarm = _cursor.getLong(_cursorIndexOfAlarm);
                final double _tmpClickCount;
                _tmpClickCount = _cursor.getDouble(_cursorIndexOfClickCount);
                final double _tmpDevice;
                _tmpDevice = _cursor.getDouble(_cursorIndexOfDevice);
                final String _tmpDismiss;
                if (_cursor.isNull(_cursorIndexOfDismiss)) {
                    _tmpDismiss = null;
                } else {
                    _tmpDismiss = _cursor.getString(_cursorIndexOfDismiss);
                }
                final Double _tmpEdit;
                if (_cursor.isNull(_cursorIndexOfEdit)) {
                    _tmpEdit = null;
                } else {
                    _tmpEdit = _cursor.getDouble(_cursorIndexOfEdit);
                }
                final Float _tmpEnabled;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmpEnabled = null;
                } else {
                    _tmpEnabled = _cursor.getFloat(_cursorIndexOfEnabled);
                }
                final Float _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getFloat(_cursorIndexOfFormat);
                }
                final Float _tmpHistory;
                if (_cursor.isNull(_cursorIndexOfHistory)) {
                    _tmpHistory = null;
                } else {
                    _tmpHistory = _cursor.getFloat(_cursorIndexOfHistory);
                }
                final Float _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getFloat(_cursorIndexOfImage);
                }
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                _result = new MediaItemRecord(_tmpActionAlarm,_tmpAddFavorite,_tmpAlarm,_tmpClickCount,_tmpDevice,_tmpDismiss,_tmpEdit,_tmpEnabled,_tmpFormat,_tmpHistory,_tmpImage,_tmpHardwareModel,_tmpAddProgramReminder);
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
     * Returns up to page rows whose hardware_model is 0, largest alarm first. Example: alarms 10,
     * 30 and 20 with page 2 give the 30 row, then the 20 row.
     */
    @Override
    public List getFilesOrderedByAlarm(int page) {
        final String _sql = "SELECT * FROM file WHERE hardware_model = ? ORDER BY alarm DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2,_sql);
        int _argIndex = 1;
        // This 0 is the filter value for hardware_model, so rows set to 1 by updateHardwareModels
        // are left out.
        _statement.bindLong(_argIndex,0);

        _argIndex = 2;
        // page is bound only as the LIMIT. No offset is computed, so every call starts from the
        // largest alarm.
        _statement.bindLong(_argIndex,page);

        database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,null);
        try {
            final int _cursorIndexOfActionAlarm = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfAddFavorite = l0.f(_cursor, "add_favorite");
            final int _cursorIndexOfAlarm = l0.f(_cursor, "alarm");
            final int _cursorIndexOfClickCount = l0.f(_cursor, "clicked");
            final int _cursorIndexOfDevice = l0.f(_cursor, "device");
            final int _cursorIndexOfDismiss = l0.f(_cursor, "dismiss");
            final int _cursorIndexOfEdit = l0.f(_cursor, "edit");
            final int _cursorIndexOfEnabled = l0.f(_cursor, "enabled");
            final int _cursorIndexOfFormat = l0.f(_cursor, "format");
            final int _cursorIndexOfHistory = l0.f(_cursor, "history");
            final int _cursorIndexOfImage = l0.f(_cursor, "image");
            final int _cursorIndexOfHardwareModel = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final ArrayList<MediaItemRecord> _result = new ArrayList<MediaItemRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MediaItemRecord _item;
                final long _tmpActionAlarm;
                _tmpActionAlarm = _cursor.getLong(_cursorIndexOfActionAlarm);
                final long _tmpAddFavorite;
                _tmpAddFavorite = _cursor.getLong(_cursorIndexOfAddFavorite);
                final long _tmpAlarm;
                _tmpAlarm = _cursor.getLong(_cursorIndexOfAlarm);
                final double _tmpClickCount;
                _tmpClickCount = _cursor.getDouble(_cursorIndexOfClickCount);
                final double _tmpDevice;
                _tmpDevice = _cursor.getDouble(_cursorIndexOfDevice);
                final String _tmpDismiss;
                if (_cursor.isNull(_cursorIndexOfDismiss)) {
                    _tmpDismiss = null;
                } else {
                    _tmpDismiss = _cursor.getString(_cursorIndexOfDismiss);
                }
                final Double _tmpEdit;
                if (_cursor.isNull(_cursorIndexOfEdit)) {
                    _tmpEdit = null;
                } else {
                    _tmpEdit = _cursor.getDouble(_cursorIndexOfEdit);
                }
                final Float _tmpEnabled;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmpEnabled = null;
                } else {
                    _tmpEnabled = _cursor.getFloat(_cursorIndexOfEnabled);
                }
                final Float _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getFloat(_cursorIndexOfFormat);
                }
                final Float _tmpHistory;
                if (_cursor.isNull(_cursorIndexOfHistory)) {
                    _tmpHistory = null;
                } else {
                    _tmpHistory = _cursor.getFloat(_cursorIndexOfHistory);
                }
                final Float _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getFloat(_cursorIndexOfImage);
                }
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                _item = new MediaItemRecord(_tmpActionAlarm,_tmpAddFavorite,_tmpAlarm,_tmpClickCount,_tmpDevice,_tmpDismiss,_tmpEdit,_tmpEnabled,_tmpFormat,_tmpHistory,_tmpImage,_tmpHardwareModel,_tmpAddProgramReminder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Picks the row whose alarm is closest to the given value in either direction. Example: stored
     * alarms 100 and 180 with alarm 150 give distances 50 and 30, so the 180 row is returned. An
     * empty table returns null, and rows at equal distance come back in no defined order.
     */
    @Override
    public MediaItemRecord findNearestByAlarm(long alarm) {
        final String _sql = "SELECT * FROM file ORDER BY ABS(alarm - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex,alarm);

        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement,null);
        try {
            final int _cursorIndexOfActionAlarm = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfAddFavorite = l0.f(_cursor, "add_favorite");
            final int _cursorIndexOfAlarm = l0.f(_cursor, "alarm");
            final int _cursorIndexOfClickCount = l0.f(_cursor, "clicked");
            final int _cursorIndexOfDevice = l0.f(_cursor, "device");
            final int _cursorIndexOfDismiss = l0.f(_cursor, "dismiss");
            final int _cursorIndexOfEdit = l0.f(_cursor, "edit");
            final int _cursorIndexOfEnabled = l0.f(_cursor, "enabled");
            final int _cursorIndexOfFormat = l0.f(_cursor, "format");
            final int _cursorIndexOfHistory = l0.f(_cursor, "history");
            final int _cursorIndexOfImage = l0.f(_cursor, "image");
            final int _cursorIndexOfHardwareModel = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final MediaItemRecord _result;
            // Only the single row allowed by LIMIT 1 is mapped; a false moveToFirst means the
            // table had no rows.
            if(_cursor.moveToFirst()) {
                final long _tmpActionAlarm;
                _tmpActionAlarm = _cursor.getLong(_cursorIndexOfActionAlarm);
                final long _tmpAddFavorite;
                _tmpAddFavorite = _cursor.getLong(_cursorIndexOfAddFavorite);
                final long _tmpAlarm;
                _tmpAlarm = _cursor.getLong(_cursorIndexOfAlarm);
                final double _tmpClickCount;
                _tmpClickCount = _cursor.getDouble(_cursorIndexOfClickCount);
                final double _tmpDevice;
                _tmpDevice = _cursor.getDouble(_cursorIndexOfDevice);
                final String _tmpDismiss;
                if (_cursor.isNull(_cursorIndexOfDismiss)) {
                    _tmpDismiss = null;
                } else {
                    _tmpDismiss = _cursor.getString(_cursorIndexOfDismiss);
                }
                final Double _tmpEdit;
                if (_cursor.isNull(_cursorIndexOfEdit)) {
                    _tmpEdit = null;
                } else {
                    _tmpEdit = _cursor.getDouble(_cursorIndexOfEdit);
                }
                final Float _tmpEnabled;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmpEnabled = null;
                } else {
                    _tmpEnabled = _cursor.getFloat(_cursorIndexOfEnabled);
                }
                final Float _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getFloat(_cursorIndexOfFormat);
                }
                final Float _tmpHistory;
                if (_cursor.isNull(_cursorIndexOfHistory)) {
                    _tmpHistory = null;
                } else {
                    _tmpHistory = _cursor.getFloat(_cursorIndexOfHistory);
                }
                final Float _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getFloat(_cursorIndexOfImage);
                }
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                _result = new MediaItemRecord(_tmpActionAlarm,_tmpAddFavorite,_tmpAlarm,_tmpClickCount,_tmpDevice,_tmpDismiss,_tmpEdit,_tmpEnabled,_tmpFormat,_tmpHistory,_tmpImage,_tmpHardwareModel,_tmpAddProgramReminder);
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
     * Runs findNearestByAlarm inside a transaction and returns its row, or null when the table is
     * empty.
     */
    @Override
    public ItemSource getNearestFile(long query, String timeMillis) {
        database.beginTransaction();
        try {
            MediaItemRecord _result = findNearestByAlarm(query);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes each row whose key is in alarmIds and returns the number deleted. Binding mirrors
     * updateHardwareModels but starts at index 1 because there is no SET value. Example: [3, 8]
     * binds 3 at 1 and 8 at 2.
     */
    @Override
    public int deleteFilesByIds(ArrayList alarmIds) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM file WHERE action_alarm_notification_dismiss IN (");
        final int _inputSize = alarmIds.size();
        H.c(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // Elements are cast to Long as the loop reads them; a null is bound as NULL and deletes
        // nothing.
        for (Long _item : (ArrayList<Long>) alarmIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            // The delete has its own transaction, so a failure leaves every listed row in place.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same flow as observeById but through deleteByDismissStatement: alarmId goes to index 1, the
     * count of affected rows is returned, and the statement is released after the transaction
     * ends.
     */
    @Override
    public int deleteByDismissId(long alarmId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByDismissStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, alarmId);
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteByDismissStatement.release(_stmt);
        }
    }

    /**
     * Same flow as insertFile but through upsertFileAdapter; the cast throws before any
     * transaction opens unless media is a MediaItemRecord.
     */
    @Override
    public long upsertFile(ItemSource media) {
        MediaItemRecord _mediaItem = (MediaItemRecord) media;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result = this.upsertFileAdapter.insertAndReturnId(_mediaItem);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the inherited findPage inside a transaction and casts its result. A null passes the
     * cast; any other ItemSource type throws ClassCastException, which rolls the transaction back.
     */
    @Override
    public ItemSource findPage(int data, String page) {
        database.beginTransaction();
        try {
            MediaItemRecord _result = (MediaItemRecord) super.findPage(data, page);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Treats the CircuitRecord as a MediaItemRecord, passes it to deleteFileAdapter.handle in a
     * transaction and returns the int result.
     */
    @Override
    public int insertItem(CircuitRecord item) {
        // Casting through Object makes the compiler accept the cast whatever the static types are.
        // At run time it still throws ClassCastException unless item really is a MediaItemRecord.
        MediaItemRecord _mediaItem = (MediaItemRecord) (Object) item;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final int _total = this.deleteFileAdapter.handle(_mediaItem);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }


}
