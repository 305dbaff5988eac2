/*
 * Reads and writes rows of the countries table through a TunesDatabase_Impl, turning each row's
 * fifteen columns into a TrackRecord. Single-row reads (getById, findNearest) build a record from
 * the first cursor row or return null. listByType builds a list capped by a LIMIT argument. Each
 * write runs inside its own transaction that is marked successful only after the statement
 * returns, so an exception reaches endTransaction unmarked and the write is rolled back.
 * listRecords, findNearestKeyed, findAll and findPage open a transaction around another read, so
 * that read runs while the outer transaction is open.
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
import com.garlano.mytunerlib.records.TrackRecord;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.google.firebase.crashlytics.internal.model.l0;
import com.google.firebase.heartbeatinfo.e;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.H;

/**
 * The inherited operations are implemented here with SQL against the countries table; findPage is
 * the only one that calls up to the superclass.
 */
public final class CountryDao_Impl extends AbstractTrackSource {
    public final e heartbeatInfo = new e();

    /**
     * Every query, statement compile and transaction call in this class goes through this one
     * database, so a nested call such as listRecords calling listByType runs inside the
     * transaction the outer method opened.
     */
    public final TunesDatabase_Impl database;

    /**
     * Used by countList and insertRecord; it is built once in the constructor and reused by every
     * call.
     */
    public final b countryInsertAdapter;

    /**
     * Used only by replaceRecord.
     */
    public final b countryReplaceAdapter;

    /**
     * Used only by insertItem, whose returned count comes from this object's handle call.
     */
    public final r countryDeleteAdapter;

    /**
     * bulkDelete takes a statement from this holder with acquire before binding, and must hand it
     * back with release; the finally block does that even when the update throws.
     */
    public final SequenceDeleteQuery deleteStatement;

    /**
     * Builds each adapter and statement holder once against the given database, so later calls
     * reuse them instead of creating new ones.
     */
    public CountryDao_Impl(TunesDatabase_Impl database) {
        this.database = database;
        this.countryInsertAdapter = new b(database, 9);
        this.countryReplaceAdapter = new b(database, 10);
        // Constructed but not stored.
        new r(database, 6);
        this.countryDeleteAdapter = new r(database, 7);
        new SequenceDeleteQuery(database, 13);
        new SequenceDeleteQuery(database, 14);
        this.deleteStatement = new SequenceDeleteQuery(database, 15);
        new SequenceDeleteQuery(database, 16);
        new SequenceDeleteQuery(database, 17);
    }

    /**
     * Runs the statement from deleteStatement with value bound to its first placeholder and
     * returns the row count that executeUpdateDelete reports: 3 if three rows changed, 0 if none
     * did.
     */
    @Override
    public final int bulkDelete(long value) {
        // Room's guard runs before acquire, so if it throws there is no statement to hand back.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, value);
        // The transaction begins after binding; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        this.database.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Release sits in finally after endTransaction, so the holder gets the statement back
            // on both the normal path and the exception path.
            this.deleteStatement.release(_stmt);
        }
    }

    /**
     * Inserts every element of requests through countryInsertAdapter in one transaction and
     * returns the List<Long> the adapter produces; because all inserts share that transaction, an
     * exception part way through also rolls back the rows already written.
     */
    @Override
    public final List countList(List requests) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> _result = this.countryInsertAdapter.insertAndReturnIdsList(requests);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns countryDeleteAdapter.handle(circuitRecord) added to a zero start, inside a
     * transaction that is rolled back if handle throws.
     */
    @Override
    public final int insertItem(CircuitRecord circuitRecord) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int _total = 0;
            _total += this.countryDeleteAdapter.handle(circuitRecord);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads up to limit rows from countries and maps each one to a TrackRecord, in whatever order
     * SQLite yields them, because the query has no ORDER BY. A limit of 0 gives an empty list; in
     * SQLite a negative LIMIT means no cap, so -1 returns every row.
     */
    @Override
    public final List listByType(int limit) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT * FROM countries LIMIT ?");
        int _argIndex = 1;
        // Placeholder indexes start at 1, not 0.
        _statement.bindLong(_argIndex, limit);
        this.database.assertNotSuspendingTransaction();
        // A null CancellationSignal means the query cannot be cancelled once it starts.
        Cursor _cursor = this.database.query(_statement, (CancellationSignal) null);
        try {
            // Each column position is looked up by name once before the loop and then reused for
            // every row; action_alarm_notification_dismiss is the column that getById and
            // deleteByIds match keys against.
            int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfCustomRadios = l0.f(_cursor, "custom_radios");
            int _cursorIndexOfArtistDisplayName = l0.f(_cursor, "artist_display_name");
            int _cursorIndexOfExtraCalendarId = l0.f(_cursor, "extra_calendar_id");
            int _cursorIndexOfErrorDescription = l0.f(_cursor, "error_description");
            int _cursorIndexOfAlarmStart = l0.f(_cursor, "alarm_start");
            int _cursorIndexOfArtistArtwork = l0.f(_cursor, "artist_artwork");
            int _cursorIndexOfTeamName = l0.f(_cursor, "team_name");
            int _cursorIndexOfArtistName = l0.f(_cursor, "artist_name");
            int _cursorIndexOfCountryPreferences = l0.f(_cursor, "country_preferences");
            int _cursorIndexOfCountryStation = l0.f(_cursor, "country_station");
            int _cursorIndexOfCountryType = l0.f(_cursor, "country_type");
            int _cursorIndexOfAddEventReminder = l0.f(_cursor, "add_event_reminder");
            int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            int _cursorIndexOfRateYes = l0.f(_cursor, "rate_yes");
            // Sized to the cursor's row count, so adding all rows never has to grow the list.
            List<TrackRecord> _result = new ArrayList<TrackRecord>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends when it returns false; an empty result skips the body and returns the
            // empty list.
            while (_cursor.moveToNext()) {
                long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpCustomRadios;
                // Text columns are checked for SQL NULL first, so a NULL becomes a Java null
                // instead of going through getString.
                if (_cursor.isNull(_cursorIndexOfCustomRadios)) {
                    _tmpCustomRadios = null;
                } else {
                    _tmpCustomRadios = _cursor.getString(_cursorIndexOfCustomRadios);
                }
                String _tmpArtistDisplayName;
                if (_cursor.isNull(_cursorIndexOfArtistDisplayName)) {
                    _tmpArtistDisplayName = null;
                } else {
                    _tmpArtistDisplayName = _cursor.getString(_cursorIndexOfArtistDisplayName);
                }
                String _tmpExtraCalendarId;
                if (_cursor.isNull(_cursorIndexOfExtraCalendarId)) {
                    _tmpExtraCalendarId = null;
                } else {
                    _tmpExtraCalendarId = _cursor.getString(_cursorIndexOfExtraCalendarId);
                }
                String _tmpErrorDescription;
                if (_cursor.isNull(_cursorIndexOfErrorDescription)) {
                    _tmpErrorDescription = null;
                } else {
                    _tmpErrorDescription = _cursor.getString(_cursorIndexOfErrorDescription);
                }
                String _tmpAlarmStart;
                if (_cursor.isNull(_cursorIndexOfAlarmStart)) {
                    _tmpAlarmStart = null;
                } else {
                    _tmpAlarmStart = _cursor.getString(_cursorIndexOfAlarmStart);
                }
                String _tmpArtistArtwork;
                if (_cursor.isNull(_cursorIndexOfArtistArtwork)) {
                    _tmpArtistArtwork = null;
                } else {
                    _tmpArtistArtwork = _cursor.getString(_cursorIndexOfArtistArtwork);
                }
                String _tmpTeamName;
                if (_cursor.isNull(_cursorIndexOfTeamName)) {
                    _tmpTeamName = null;
                } else {
                    _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                }
                int _tmpArtistName;
                // artist_name is read as an int, not as text, and is passed to TrackRecord as its
                // ninth argument.
                _tmpArtistName = _cursor.getInt(_cursorIndexOfArtistName);
                String _tmpCountryPreferences;
                if (_cursor.isNull(_cursorIndexOfCountryPreferences)) {
                    _tmpCountryPreferences = null;
                } else {
                    _tmpCountryPreferences = _cursor.getString(_cursorIndexOfCountryPreferences);
                }
                boolean _tmpCountryStation;
                // Stored integers become booleans by comparison with zero: 0 gives false, and any
                // other value, such as 1 or 2, gives true.
                _tmpCountryStation = _cursor.getInt(_cursorIndexOfCountryStation) != 0;
                boolean _tmpCountryType;
                _tmpCountryType = _cursor.getInt(_cursorIndexOfCountryType) != 0;
                long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                String _tmpRateYes;
                if (_cursor.isNull(_cursorIndexOfRateYes)) {
                    _tmpRateYes = null;
                } else {
                    _tmpRateYes = _cursor.getString(_cursorIndexOfRateYes);
                }
                // The constructor takes its arguments by position in the same order as the reads
                // above, so reordering either side would silently swap same-typed fields such as
                // the seven string columns that follow the id.
                TrackRecord _item = new TrackRecord(_tmpId, _tmpCustomRadios, _tmpArtistDisplayName, _tmpExtraCalendarId, _tmpErrorDescription, _tmpAlarmStart, _tmpArtistArtwork, _tmpTeamName, _tmpArtistName, _tmpCountryPreferences, _tmpCountryStation, _tmpCountryType, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpRateYes);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query are in finally, so both also happen when
            // a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the row whose action_alarm_notification_dismiss equals id; IN with one placeholder
     * matches the same rows as '='. Returns that row as a TrackRecord, or null when nothing
     * matches.
     */
    @Override
    public final ItemSource getById(long id) {
        final String _sql = "SELECT * FROM countries WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement, (CancellationSignal) null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfCustomRadios = l0.f(_cursor, "custom_radios");
            final int _cursorIndexOfArtistDisplayName = l0.f(_cursor, "artist_display_name");
            final int _cursorIndexOfExtraCalendarId = l0.f(_cursor, "extra_calendar_id");
            final int _cursorIndexOfErrorDescription = l0.f(_cursor, "error_description");
            final int _cursorIndexOfAlarmStart = l0.f(_cursor, "alarm_start");
            final int _cursorIndexOfArtistArtwork = l0.f(_cursor, "artist_artwork");
            final int _cursorIndexOfTeamName = l0.f(_cursor, "team_name");
            final int _cursorIndexOfArtistName = l0.f(_cursor, "artist_name");
            final int _cursorIndexOfCountryPreferences = l0.f(_cursor, "country_preferences");
            final int _cursorIndexOfCountryStation = l0.f(_cursor, "country_station");
            final int _cursorIndexOfCountryType = l0.f(_cursor, "country_type");
            final int _cursorIndexOfAddEventReminder = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfRateYes = l0.f(_cursor, "rate_yes");
            final TrackRecord _result;
            // Only the first row is read; further rows with the same key are ignored, and an empty
            // cursor makes moveToFirst return false and the result null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCustomRadios;
                // NULL handling is the same as in listByType: text columns may become null, while
                // the id, artist_name, the two flags and add_event_reminder are read directly as
                // numbers.
                if (_cursor.isNull(_cursorIndexOfCustomRadios)) {
                    _tmpCustomRadios = null;
                } else {
                    _tmpCustomRadios = _cursor.getString(_cursorIndexOfCustomRadios);
                }
                final String _tmpArtistDisplayName;
                if (_cursor.isNull(_cursorIndexOfArtistDisplayName)) {
                    _tmpArtistDisplayName = null;
                } else {
                    _tmpArtistDisplayName = _cursor.getString(_cursorIndexOfArtistDisplayName);
                }
                final String _tmpExtraCalendarId;
                if (_cursor.isNull(_cursorIndexOfExtraCalendarId)) {
                    _tmpExtraCalendarId = null;
                } else {
                    _tmpExtraCalendarId = _cursor.getString(_cursorIndexOfExtraCalendarId);
                }
                final String _tmpErrorDescription;
                if (_cursor.isNull(_cursorIndexOfErrorDescription)) {
                    _tmpErrorDescription = null;
                } else {
                    _tmpErrorDescription = _cursor.getString(_cursorIndexOfErrorDescription);
                }
                final String _tmpAlarmStart;
                if (_cursor.isNull(_cursorIndexOfAlarmStart)) {
                    _tmpAlarmStart = null;
                } else {
                    _tmpAlarmStart = _cursor.getString(_cursorIndexOfAlarmStart);
                }
                final String _tmpArtistArtwork;
                if (_cursor.isNull(_cursorIndexOfArtistArtwork)) {
                    _tmpArtistArtwork = null;
                } else {
                    _tmpArtistArtwork = _cursor.getString(_cursorIndexOfArtistArtwork);
                }
                final String _tmpTeamName;
                if (_cursor.isNull(_cursorIndexOfTeamName)) {
                    _tmpTeamName = null;
                } else {
                    _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                }
                final int _tmpArtistName;
                _tmpArtistName = _cursor.getInt(_cursorIndexOfArtistName);
                final String _tmpCountryPreferences;
                if (_cursor.isNull(_cursorIndexOfCountryPreferences)) {
                    _tmpCountryPreferences = null;
                } else {
                    _tmpCountryPreferences = _cursor.getString(_cursorIndexOfCountryPreferences);
                }
                final boolean _tmpCountryStation;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCountryStation);
                _tmpCountryStation = _tmp != 0;
                final boolean _tmpCountryType;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCountryType);
                _tmpCountryType = _tmp_1 != 0;
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpRateYes;
                if (_cursor.isNull(_cursorIndexOfRateYes)) {
                    _tmpRateYes = null;
                } else {
                    _tmpRateYes = _cursor.getString(_cursorIndexOfRateYes);
                }
                _result = new TrackRecord(_tmpId, _tmpCustomRadios, _tmpArtistDisplayName, _tmpExtraCalendarId, _tmpErrorDescription, _tmpAlarmStart, _tmpArtistArtwork, _tmpTeamName, _tmpArtistName, _tmpCountryPreferences, _tmpCountryStation, _tmpCountryType, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpRateYes);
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
     * Casts record to TrackRecord before writing, so any other ItemSource throws
     * ClassCastException inside the try, and the transaction ends without being marked successful.
     * Returns the long from countryInsertAdapter.insertAndReturnId.
     */
    @Override
    public final long insertRecord(ItemSource record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result;
            _result = this.countryInsertAdapter.insertAndReturnId((TrackRecord) record);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs findNearest(date) inside a transaction and returns its TrackRecord, or null for an
     * empty table.
     */
    @Override
    public final ItemSource findNearestKeyed(long date, String sortOrder) {
        this.database.beginTransaction();
        try {
            ItemSource _result = findNearest(date);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the rows whose action_alarm_notification_dismiss is among keys and returns how many
     * went. For keys [5, null, 7] the loop binds 5, NULL and 7 as arguments 1, 2 and 3. In SQL a
     * comparison with NULL is never true, so the NULL matches nothing and at most the rows keyed 5
     * and 7 are removed.
     */
    @Override
    public final int deleteByIds(ArrayList keys) {
        StringBuilder _stringBuilder = AdUtils.beginAppend(this.database, "DELETE FROM countries WHERE action_alarm_notification_dismiss IN (");
        int _inputSize = keys.size();
        H.c(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        // The SQL text depends on how many keys there are, so it is compiled fresh on each call
        // rather than held in a shared holder like deleteStatement.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Object _key : keys) {
            // Every key must be a Long or null; any other element type throws ClassCastException
            // while binding, before the transaction begins, so nothing is deleted.
            Long _item = (Long) _key;
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Only the execution is inside the transaction; the rolled-back case arises only if
        // executeUpdateDelete itself throws.
        this.database.beginTransaction();
        try {
            int _result;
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
     * Works like insertRecord but writes through countryReplaceAdapter; the cast to TrackRecord
     * rejects other ItemSource types in the same way.
     */
    @Override
    public final long replaceRecord(ItemSource record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result;
            _result = this.countryReplaceAdapter.insertAndReturnId((TrackRecord) record);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps listByType(maxLimit) in a transaction, so the same LIMIT rules apply: 0 gives an empty
     * list and a negative value gives every row.
     */
    @Override
    public final List listRecords(int maxLimit) {
        this.database.beginTransaction();
        try {
            List _result = listByType(maxLimit);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Picks the single row whose add_event_reminder is closest to date by sorting on the absolute
     * difference. For stored values 100, 250 and 400 and a date of 300, the distances are 200, 50
     * and 100, so the row with 250 is returned. The query does not fix which of two equally close
     * rows comes first. An empty table yields null.
     */
    @Override
    public final TrackRecord findNearest(long date) {
        final String _sql = "SELECT * FROM countries ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = this.database.query(_statement, (CancellationSignal) null);
        try {
            final int _cursorIndexOfId = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfCustomRadios = l0.f(_cursor, "custom_radios");
            final int _cursorIndexOfArtistDisplayName = l0.f(_cursor, "artist_display_name");
            final int _cursorIndexOfExtraCalendarId = l0.f(_cursor, "extra_calendar_id");
            final int _cursorIndexOfErrorDescription = l0.f(_cursor, "error_description");
            final int _cursorIndexOfAlarmStart = l0.f(_cursor, "alarm_start");
            final int _cursorIndexOfArtistArtwork = l0.f(_cursor, "artist_artwork");
            final int _cursorIndexOfTeamName = l0.f(_cursor, "team_name");
            final int _cursorIndexOfArtistName = l0.f(_cursor, "artist_name");
            final int _cursorIndexOfCountryPreferences = l0.f(_cursor, "country_preferences");
            final int _cursorIndexOfCountryStation = l0.f(_cursor, "country_station");
            final int _cursorIndexOfCountryType = l0.f(_cursor, "country_type");
            final int _cursorIndexOfAddEventReminder = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfRateYes = l0.f(_cursor, "rate_yes");
            final TrackRecord _result;
            // With LIMIT 1 the cursor holds at most one row, so reading the first row is all that
            // is needed.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCustomRadios;
                if (_cursor.isNull(_cursorIndexOfCustomRadios)) {
                    _tmpCustomRadios = null;
                } else {
                    _tmpCustomRadios = _cursor.getString(_cursorIndexOfCustomRadios);
                }
                final String _tmpArtistDisplayName;
                if (_cursor.isNull(_cursorIndexOfArtistDisplayName)) {
                    _tmpArtistDisplayName = null;
                } else {
                    _tmpArtistDisplayName = _cursor.getString(_cursorIndexOfArtistDisplayName);
                }
                final String _tmpExtraCalendarId;
                if (_cursor.isNull(_cursorIndexOfExtraCalendarId)) {
                    _tmpExtraCalendarId = null;
                } else {
                    _tmpExtraCalendarId = _cursor.getString(_cursorIndexOfExtraCalendarId);
                }
                final String _tmpErrorDescription;
                if (_cursor.isNull(_cursorIndexOfErrorDescription)) {
                    _tmpErrorDescription = null;
                } else {
                    _tmpErrorDescription = _cursor.getString(_cursorIndexOfErrorDescription);
                }
                final String _tmpAlarmStart;
                if (_cursor.isNull(_cursorIndexOfAlarmStart)) {
                    _tmpAlarmStart = null;
                } else {
                    _tmpAlarmStart = _cursor.getString(_cursorIndexOfAlarmStart);
                }
                final String _tmpArtistArtwork;
                if (_cursor.isNull(_cursorIndexOfArtistArtwork)) {
                    _tmpArtistArtwork = null;
                } else {
                    _tmpArtistArtwork = _cursor.getString(_cursorIndexOfArtistArtwork);
                }
                final String _tmpTeamName;
                if (_cursor.isNull(_cursorIndexOfTeamName)) {
                    _tmpTeamName = null;
                } else {
                    _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                }
                final int _tmpArtistName;
                _tmpArtistName = _cursor.getInt(_cursorIndexOfArtistName);
                final String _tmpCountryPreferences;
                if (_cursor.isNull(_cursorIndexOfCountryPreferences)) {
                    _tmpCountryPreferences = null;
                } else {
                    _tmpCountryPreferences = _cursor.getString(_cursorIndexOfCountryPreferences);
                }
                final boolean _tmpCountryStation;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCountryStation);
                _tmpCountryStation = _tmp != 0;
                final boolean _tmpCountryType;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCountryType);
                _tmpCountryType = _tmp_1 != 0;
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpRateYes;
                if (_cursor.isNull(_cursorIndexOfRateYes)) {
                    _tmpRateYes = null;
                } else {
                    _tmpRateYes = _cursor.getString(_cursorIndexOfRateYes);
                }
                _result = new TrackRecord(_tmpId, _tmpCustomRadios, _tmpArtistDisplayName, _tmpExtraCalendarId, _tmpErrorDescription, _tmpAlarmStart, _tmpArtistArtwork, _tmpTeamName, _tmpArtistName, _tmpCountryPreferences, _tmpCountryStation, _tmpCountryType, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpRateYes);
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
     * Delegates to listByType with a limit of 1 inside a transaction, so an empty table yields an
     * empty list rather than null.
     */
    @Override
    public final List findAll(int type, String key) {
        this.database.beginTransaction();
        try {
            // The arguments are not used; at most one row is returned.
            List _result = listByType(1);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the superclass findPage between beginTransaction and endTransaction, so any work it
     * does in that transaction is committed only if it returns without throwing.
     */
    @Override
    public final ItemSource findPage(int startPosition, String sortOrder) {
        this.database.beginTransaction();
        try {
            ItemSource _result = super.findPage(startPosition, sortOrder);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }
}
