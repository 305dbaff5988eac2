/*
 * Reads and writes rows of the radio table for a Room database, turning each row into a
 * CustomEventEntity. Writes run between beginTransaction and endTransaction, with
 * setTransactionSuccessful called only after the work returns, so a thrown error rolls the change
 * back. Reads build a RoomSQLiteQuery and bind arguments in placeholder order. They then close the
 * cursor and release the statement in a finally block. Two shared DeleteQuery statements, three
 * entity adapters and one converter are created once in the constructor and reused across calls;
 * methods taking an ItemSource or CircuitRecord cast it to CustomEventEntity.
 */
package com.garlano.mytunerlib.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.circuit.flags.record.CircuitRecord;
import com.garlano.mytunerlib.circuit.dao.EntityUpdateAdapter;
import com.garlano.mytunerlib.core.database.DeleteStatement;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.garlano.mytunerlib.device.PriorityBase;
import com.garlano.mytunerlib.model.event.CustomEventEntity;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.H;

public final class RadioDao extends AbstractTrackSource {
    /**
     * Built with DeleteQuery type 0, which deletes radio rows whose add_event_reminder is below
     * the bound value; used by deleteStale.
     */
    public final DeleteQuery deleteOlderQuery;

    /**
     * Built with DeleteQuery type 9, which adds hardware_model = 1 to that same age test; used by
     * observeById.
     */
    public final DeleteQuery deleteStaleQuery;

    public final TunesDatabase_Impl __db;

    /**
     * Adapter built with mode 0, used by insert and countList.
     */
    public final RadioInsertionAdapter __insertionAdapterOfRadioEntity;

    /**
     * Adapter built with mode 1, used only by insertOrReplace.
     */
    public final RadioInsertionAdapter __upsertionAdapterOfRadioEntity;

    /**
     * Used by insertItem to write a CustomEventEntity through handle.
     */
    public final EntityUpdateAdapter __updateAdapterOfRadioEntity;

    /**
     * Its C method turns the stored image_id integer into a PriorityBase whenever a row is read.
     */
    public final io.valnetra.c __converters;

    public RadioDao(final TunesDatabase_Impl __db) {
        this.__converters = new io.valnetra.c();
        this.__db = __db;
        this.__insertionAdapterOfRadioEntity = new RadioInsertionAdapter(this, __db, 0);
        this.__upsertionAdapterOfRadioEntity = new RadioInsertionAdapter(this, __db, 1);
        new r(__db, 20);
        this.__updateAdapterOfRadioEntity = new EntityUpdateAdapter(this, __db, 8);
        new DeleteQuery(__db, 10);
        new DeleteStatement(__db, 29);
        // The type number selects the SQL text in DeleteQuery.createQuery; types 0 and 9 are the
        // ones stored for later use.
        this.deleteOlderQuery = new DeleteQuery(__db, 0);
        new DeleteQuery(__db, 1);
        new DeleteQuery(__db, 2);
        this.deleteStaleQuery = new DeleteQuery(__db, 9);
    }

    @Override
    public List countList(final List items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so either every row is added or, if
            // an error is thrown, none is; the ids come straight from insertAndReturnIdsList.
            final List<Long> _result = this.__insertionAdapterOfRadioEntity.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteByIds(ArrayList<Long> imageIds) {
        // The IN list is sized to imageIds before compiling, because a compiled statement has a
        // fixed number of parameters.
        StringBuilder sb = AdUtils.beginAppend(this.__db, "DELETE FROM radio WHERE action_alarm_notification_dismiss IN (");
        H.c(imageIds.size(), sb);
        sb.append(")");
        SupportSQLiteStatement stmt = this.__db.compileStatement(sb.toString());
        int argIndex = 1;
        // Ids are bound from index 1 in list order. A null id is bound as NULL, and since x IN
        // (NULL) is never true, it deletes nothing.
        for (Long _item : imageIds) {
            if (_item == null) {
                stmt.bindNull(argIndex);
            } else {
                stmt.bindLong(argIndex, _item);
            }
            argIndex++;
        }
        this.__db.beginTransaction();
        try {
            // Returns the number of deleted rows; for example, ids [3, 8] with only row 3 present
            // gives 1.
            int _result = stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteStale(long timestamp) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and handed back in finally, after the transaction
        // ends, so the next caller can reuse it.
        SupportSQLiteStatement _stmt = this.deleteOlderQuery.acquire();
        // Only strictly older rows are removed: with timestamp 1000, a row at 999 is deleted and a
        // row at 1000 stays.
        _stmt.bindLong(1, timestamp);
        __db.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            deleteOlderQuery.release(_stmt);
        }
    }

    @Override
    public int observeById(long observationTime) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteStaleQuery.acquire();
        // Uses the same strict age test as deleteStale, but only rows whose hardware_model is 1
        // are deleted; rows with hardware_model 0 remain at any age.
        _stmt.bindLong(1, observationTime);
        __db.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            deleteStaleQuery.release(_stmt);
        }
    }

    @Override
    public ItemSource findPage(final int contentTypeId, final String source) {
        this.__db.beginTransaction();
        try {
            // The superclass lookup runs inside this transaction, so any database work it does
            // commits or rolls back together. Its result is cast to CustomEventEntity, which
            // throws ClassCastException for another ItemSource type and lets null through.
            final ItemSource _result = (CustomEventEntity) super.findPage(contentTypeId, source);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ItemSource getById(long id) {
        // IN with a single placeholder behaves like equality on action_alarm_notification_dismiss,
        // and only the first matching row is mapped.
        final String _sql = "SELECT * FROM radio WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        final CustomEventEntity _result;
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            // The nine column indexes are fetched once before any row is read and reused for every
            // field.
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfPageUrl = l0.f(_cursor, "filter_selected_origin");
            final int _cursorIndexOfName = l0.f(_cursor, "genre_id");
            final int _cursorIndexOfSource = l0.f(_cursor, "sleep");
            final int _cursorIndexOfFileUrl = l0.f(_cursor, "preferences");
            final int _cursorIndexOfTimestamp = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAppUid = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfIsScreenOn = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfPreferenceType = l0.f(_cursor, "image_id");
            // No matching row gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // Long and int columns are read without a NULL check, while the text columns below
                // turn SQL NULL into Java null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPageUrl;
                if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                    _tmpPageUrl = null;
                } else {
                    _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
                }
                final long _tmpName;
                _tmpName = _cursor.getLong(_cursorIndexOfName);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAppUid;
                if (_cursor.isNull(_cursorIndexOfAppUid)) {
                    _tmpAppUid = null;
                } else {
                    _tmpAppUid = _cursor.getString(_cursorIndexOfAppUid);
                }
                final boolean _tmpIsScreenOn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsScreenOn);
                // Any nonzero hardware_model value becomes true, such as 1 or 2; only 0 gives
                // false.
                _tmpIsScreenOn = _tmp != 0;
                final int _tmpPreferenceType;
                _tmpPreferenceType = _cursor.getInt(_cursorIndexOfPreferenceType);
                PriorityBase _tmpPreferenceType1;
                // image_id is read as an int and converted through __converters.C before the
                // entity is built.
                _tmpPreferenceType1 = this.__converters.C(_tmpPreferenceType);
                // Argument order follows the column reads: id, filter_selected_origin, genre_id,
                // sleep, preferences, add_event_reminder, add_program_reminder, the hardware_model
                // flag, then the converted image_id.
                _result = new CustomEventEntity(_tmpId,_tmpPageUrl,_tmpName,_tmpSource,_tmpFileUrl,_tmpTimestamp,_tmpAppUid,_tmpIsScreenOn,_tmpPreferenceType1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ItemSource findClosestGenre(long targetGenreId) {
        // Picks the row with the smallest distance between genre_id and the target. For target 10
        // with rows at 7 and 12, the distances are 3 and 2, so the row at 12 is returned; on a
        // tie, the row comes from whatever order SQLite yields.
        final String _sql = "SELECT * FROM radio ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, targetGenreId);
        this.__db.assertNotSuspendingTransaction();
        final CustomEventEntity _result;
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfPageUrl = l0.f(_cursor, "filter_selected_origin");
            final int _cursorIndexOfName = l0.f(_cursor, "genre_id");
            final int _cursorIndexOfSource = l0.f(_cursor, "sleep");
            final int _cursorIndexOfFileUrl = l0.f(_cursor, "preferences");
            final int _cursorIndexOfTimestamp = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAppUid = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfIsScreenOn = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfPreferenceType = l0.f(_cursor, "image_id");
            // An empty table gives null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPageUrl;
                if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                    _tmpPageUrl = null;
                } else {
                    _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
                }
                final long _tmpName;
                _tmpName = _cursor.getLong(_cursorIndexOfName);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAppUid;
                if (_cursor.isNull(_cursorIndexOfAppUid)) {
                    _tmpAppUid = null;
                } else {
                    _tmpAppUid = _cursor.getString(_cursorIndexOfAppUid);
                }
                final boolean _tmpIsScreenOn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsScreenOn);
                _tmpIsScreenOn = _tmp != 0;
                final int _tmpPreferenceType;
                _tmpPreferenceType = _cursor.getInt(_cursorIndexOfPreferenceType);
                PriorityBase _tmpPreferenceType1;
                _tmpPreferenceType1 = this.__converters.C(_tmpPreferenceType);
                _result = new CustomEventEntity(_tmpId,_tmpPageUrl,_tmpName,_tmpSource,_tmpFileUrl,_tmpTimestamp,_tmpAppUid,_tmpIsScreenOn,_tmpPreferenceType1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List findByHardwareModel(int hardwareModel) {
        final String _sql = "SELECT * FROM radio WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2, _sql);
        int _argIndex = 1;
        final int _tmp;
        // The hardware_model placeholder always receives 0, so only rows with hardware_model 0 are
        // returned.
        _tmp = 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The method argument fills LIMIT, not the filter. A value of 5 returns at most the five
        // rows with the highest add_event_reminder, and a negative value removes the cap in
        // SQLite.
        _statement.bindLong(_argIndex, hardwareModel);
        this.__db.assertNotSuspendingTransaction();
        final List<CustomEventEntity> _result;
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfPageUrl = l0.f(_cursor, "filter_selected_origin");
            final int _cursorIndexOfName = l0.f(_cursor, "genre_id");
            final int _cursorIndexOfSource = l0.f(_cursor, "sleep");
            final int _cursorIndexOfFileUrl = l0.f(_cursor, "preferences");
            final int _cursorIndexOfTimestamp = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAppUid = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfIsScreenOn = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfPreferenceType = l0.f(_cursor, "image_id");
            // The list is presized from the cursor count; no rows gives an empty list, never null.
            _result = new ArrayList<CustomEventEntity>(_cursor.getCount());
            // Starting before the first row, moveToNext visits each row once, in the query's
            // descending add_event_reminder order.
            while (_cursor.moveToNext()) {
                final CustomEventEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPageUrl;
                if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                    _tmpPageUrl = null;
                } else {
                    _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
                }
                final long _tmpName;
                _tmpName = _cursor.getLong(_cursorIndexOfName);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAppUid;
                if (_cursor.isNull(_cursorIndexOfAppUid)) {
                    _tmpAppUid = null;
                } else {
                    _tmpAppUid = _cursor.getString(_cursorIndexOfAppUid);
                }
                final boolean _tmpIsScreenOn;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsScreenOn);
                _tmpIsScreenOn = _tmp_1 != 0;
                final int _tmpPreferenceType;
                _tmpPreferenceType = _cursor.getInt(_cursorIndexOfPreferenceType);
                PriorityBase _tmpPreferenceType1;
                _tmpPreferenceType1 = this.__converters.C(_tmpPreferenceType);
                _item = new CustomEventEntity(_tmpId,_tmpPageUrl,_tmpName,_tmpSource,_tmpFileUrl,_tmpTimestamp,_tmpAppUid,_tmpIsScreenOn,_tmpPreferenceType1);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        // Returned after the finally block, so the cursor is already closed by this point.
        return _result;
    }

    @Override
    public List listByType(int contentTypeId) {
        final String _sql = "SELECT * FROM radio ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        // contentTypeId only bounds the row count: 3 returns the three rows with the largest
        // add_event_reminder across the whole table, with no type filter.
        _statement.bindLong(_argIndex, contentTypeId);
        this.__db.assertNotSuspendingTransaction();
        final List<CustomEventEntity> _result;
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfPageUrl = l0.f(_cursor, "filter_selected_origin");
            final int _cursorIndexOfName = l0.f(_cursor, "genre_id");
            final int _cursorIndexOfSource = l0.f(_cursor, "sleep");
            final int _cursorIndexOfFileUrl = l0.f(_cursor, "preferences");
            final int _cursorIndexOfTimestamp = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAppUid = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfIsScreenOn = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfPreferenceType = l0.f(_cursor, "image_id");
            _result = new ArrayList<CustomEventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomEventEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPageUrl;
                if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                    _tmpPageUrl = null;
                } else {
                    _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
                }
                final long _tmpName;
                _tmpName = _cursor.getLong(_cursorIndexOfName);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAppUid;
                if (_cursor.isNull(_cursorIndexOfAppUid)) {
                    _tmpAppUid = null;
                } else {
                    _tmpAppUid = _cursor.getString(_cursorIndexOfAppUid);
                }
                final boolean _tmpIsScreenOn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsScreenOn);
                _tmpIsScreenOn = _tmp != 0;
                final int _tmpPreferenceType;
                _tmpPreferenceType = _cursor.getInt(_cursorIndexOfPreferenceType);
                PriorityBase _tmpPreferenceType1;
                _tmpPreferenceType1 = this.__converters.C(_tmpPreferenceType);
                _item = new CustomEventEntity(_tmpId,_tmpPageUrl,_tmpName,_tmpSource,_tmpFileUrl,_tmpTimestamp,_tmpAppUid,_tmpIsScreenOn,_tmpPreferenceType1);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public List findAll(int limit, String appUid) {
        // Three placeholders are bound in the order they appear: filter_selected_origin, image_id,
        // then LIMIT.
        final String _sql = "SELECT * FROM radio WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(3, _sql);
        int _argIndex = 1;
        // A null appUid is bound as NULL, and filter_selected_origin = NULL is never true, so the
        // list comes back empty.
        if (appUid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, appUid);
        }
        _argIndex = 2;
        // limit is compared with image_id here; it is not the row cap.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 3;
        // LIMIT is fixed at 1, so the list holds at most one entity: the matching row with the
        // latest add_event_reminder.
        _statement.bindLong(_argIndex, 1);
        this.__db.assertNotSuspendingTransaction();
        final List<CustomEventEntity> _result;
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfPageUrl = l0.f(_cursor, "filter_selected_origin");
            final int _cursorIndexOfName = l0.f(_cursor, "genre_id");
            final int _cursorIndexOfSource = l0.f(_cursor, "sleep");
            final int _cursorIndexOfFileUrl = l0.f(_cursor, "preferences");
            final int _cursorIndexOfTimestamp = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAppUid = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfIsScreenOn = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfPreferenceType = l0.f(_cursor, "image_id");
            _result = new ArrayList<CustomEventEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomEventEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPageUrl;
                if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                    _tmpPageUrl = null;
                } else {
                    _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
                }
                final long _tmpName;
                _tmpName = _cursor.getLong(_cursorIndexOfName);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAppUid;
                if (_cursor.isNull(_cursorIndexOfAppUid)) {
                    _tmpAppUid = null;
                } else {
                    _tmpAppUid = _cursor.getString(_cursorIndexOfAppUid);
                }
                final boolean _tmpIsScreenOn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsScreenOn);
                _tmpIsScreenOn = _tmp != 0;
                final int _tmpPreferenceType;
                _tmpPreferenceType = _cursor.getInt(_cursorIndexOfPreferenceType);
                PriorityBase _tmpPreferenceType1;
                _tmpPreferenceType1 = this.__converters.C(_tmpPreferenceType);
                _item = new CustomEventEntity(_tmpId,_tmpPageUrl,_tmpName,_tmpSource,_tmpFileUrl,_tmpTimestamp,_tmpAppUid,_tmpIsScreenOn,_tmpPreferenceType1);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public ItemSource findClosestByOriginAndGenre(long targetGenreId, String currentOrigin) {
        // Narrows to rows with the given origin, then takes the one whose genre_id is nearest the
        // target. Genres 4 and 9 with target 6 give distances 2 and 3, so the genre 4 row is
        // returned.
        final String _sql = "SELECT * FROM radio WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2, _sql);
        int _argIndex = 1;
        // A null origin binds NULL, which matches no row, so the method returns null.
        if (currentOrigin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, currentOrigin);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, targetGenreId);
        this.__db.assertNotSuspendingTransaction();
        final CustomEventEntity _result;
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfPageUrl = l0.f(_cursor, "filter_selected_origin");
            final int _cursorIndexOfName = l0.f(_cursor, "genre_id");
            final int _cursorIndexOfSource = l0.f(_cursor, "sleep");
            final int _cursorIndexOfFileUrl = l0.f(_cursor, "preferences");
            final int _cursorIndexOfTimestamp = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAppUid = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfIsScreenOn = l0.f(_cursor, "hardware_model");
            final int _cursorIndexOfPreferenceType = l0.f(_cursor, "image_id");
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPageUrl;
                if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                    _tmpPageUrl = null;
                } else {
                    _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
                }
                final long _tmpName;
                _tmpName = _cursor.getLong(_cursorIndexOfName);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpAppUid;
                if (_cursor.isNull(_cursorIndexOfAppUid)) {
                    _tmpAppUid = null;
                } else {
                    _tmpAppUid = _cursor.getString(_cursorIndexOfAppUid);
                }
                final boolean _tmpIsScreenOn;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsScreenOn);
                _tmpIsScreenOn = _tmp != 0;
                final int _tmpPreferenceType;
                _tmpPreferenceType = _cursor.getInt(_cursorIndexOfPreferenceType);
                PriorityBase _tmpPreferenceType1;
                _tmpPreferenceType1 = this.__converters.C(_tmpPreferenceType);
                _result = new CustomEventEntity(_tmpId,_tmpPageUrl,_tmpName,_tmpSource,_tmpFileUrl,_tmpTimestamp,_tmpAppUid,_tmpIsScreenOn,_tmpPreferenceType1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final ItemSource entity) {
        // An argument that is not a CustomEventEntity throws ClassCastException here, before any
        // transaction is opened.
        final CustomEventEntity radioEntity = (CustomEventEntity) entity;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id reported by the mode 0 adapter; the transaction is committed only
            // after that call returns.
            final long _result = this.__insertionAdapterOfRadioEntity.insertAndReturnId(radioEntity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insertOrReplace(final ItemSource entity) {
        final CustomEventEntity radioEntity = (CustomEventEntity) entity;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Differs from insert only in using the mode 1 adapter.
            final long _result = this.__upsertionAdapterOfRadioEntity.insertAndReturnId(radioEntity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int insertItem(final CircuitRecord entity) {
        // The cast goes through Object because CircuitRecord and CustomEventEntity are unrelated
        // at compile time; a record of another runtime type throws ClassCastException.
        final CustomEventEntity radioEntity = (CustomEventEntity) (Object) entity;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The int from handle is returned unchanged after the commit.
            final int _total = this.__updateAdapterOfRadioEntity.handle(radioEntity);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int updateHardwareModel(ArrayList<Long> imageIds) {
        // Parameter 1 holds the new hardware_model value and the ids follow, so the ids are bound
        // from index 2.
        StringBuilder sb = AdUtils.beginAppend(this.__db, "UPDATE radio SET hardware_model = ? WHERE action_alarm_notification_dismiss in (");
        H.c(imageIds.size(), sb);
        sb.append(")");
        SupportSQLiteStatement stmt = this.__db.compileStatement(sb.toString());
        // Always sets hardware_model to 1, the value that observeById's delete requires.
        stmt.bindLong(1, 1);
        int argIndex = 2;
        // For ids [4, 9] the bound values are 1, 4, 9. A null id binds NULL and updates nothing.
        for (Long _item : imageIds) {
            if (_item == null) {
                stmt.bindNull(argIndex);
            } else {
                stmt.bindLong(argIndex, _item);
            }
            argIndex++;
        }
        this.__db.beginTransaction();
        try {
            // Returns the number of rows changed, which leaves out ids that are not present.
            int _result = stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }
}
