/*
 * Reads and writes rows of the equalizer table through Room, turning each cursor row into an
 * EpisodeRecord and each record or id list into an insert, update or delete. Every write method
 * runs inside a beginTransaction, setTransactionSuccessful, endTransaction block on the shared
 * database, so an exception thrown before the success mark makes Room roll the work back. Query
 * methods build a RoomSQLiteQuery, bind parameters by 1-based position in placeholder order, map
 * rows with the same ten-column sequence, and close the cursor and release the query in finally.
 * The hardware_model column links two methods: setHardwareModelByIds writes 1 into it, and
 * listByHardwareModel returns only rows where it is 0.
 */
package com.garlano.mytunerlib.db.equalizer;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.circuit.dao.EntityUpdateAdapter;
import com.garlano.mytunerlib.core.database.DeleteStatement;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.database.DeleteQuery;
import com.garlano.mytunerlib.flags.model.CircuitRecord;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.garlano.mytunerlib.media.records.EpisodeRecord;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.H;

/**
 * Implements the AbstractTrackSource operations against one TunesDatabase_Impl; every method runs
 * synchronously on the calling thread and returns once its statement or query has finished.
 */
public final class EqualizerDaoImpl extends AbstractTrackSource {
    /**
     * Shared Room database; every query, compiled statement and transaction in this class goes
     * through this one instance.
     */
    public final TunesDatabase_Impl database;

    /**
     * Held for the image_id step of each row mapping, where the raw stored integer is passed to
     * the static io.valnetra.c.C before it reaches the EpisodeRecord constructor.
     */
    public final io.valnetra.c converter = new io.valnetra.c();

    /**
     * Adapter built with kind 1; only upsert writes through it.
     */
    public final EqualizerInsertionAdapter replaceAdapter;

    /**
     * Adapter built with kind 0; both insert and countList write through it, so single and batch
     * inserts share the same conflict handling.
     */
    public final EqualizerInsertionAdapter insertAdapter;

    /**
     * Applies an EpisodeRecord as an update; update is its only caller here.
     */
    public final EntityUpdateAdapter updateAdapter;

    /**
     * Reusable statement with a single bound parameter; deleteById acquires it, binds the id at
     * position 1 and releases it on every call.
     */
    public final DeleteStatement deleteByIdStatement;

    /**
     * Reusable statement bound with one long in deleteByGenreId, following the same acquire and
     * release cycle as deleteByIdStatement.
     */
    public final DeleteQuery deleteGenreStatement;

    /**
     * Creates every adapter and reusable statement up front against the same database, so later
     * calls only bind values and execute.
     */
    public EqualizerDaoImpl(final TunesDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EqualizerInsertionAdapter(this, database, 0);
        this.replaceAdapter = new EqualizerInsertionAdapter(this, database, 1);
        this.updateAdapter = new EntityUpdateAdapter(this, database, 5);
        this.deleteByIdStatement = new DeleteStatement(database, 19);
        this.deleteGenreStatement = new DeleteQuery(database, 11);
        new r(database, 16);
        new DeleteStatement(database, 17);
        new DeleteStatement(database, 18);
        new DeleteStatement(database, 20);
        new DeleteStatement(database, 21);
    }

    /**
     * Inserts every element of the list through insertAdapter inside one transaction and returns
     * the ids the adapter reports; if any single insert throws, nothing from the batch is
     * committed.
     */
    @Override
    public final List countList(List episodes) {
        final RoomDatabase database = this.database;
        // Room check that throws when called from inside a suspending, coroutine-based
        // transaction, where this blocking call is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> ids = this.insertAdapter.insertAndReturnIdsList(episodes);
            // Marking success before returning is what makes endTransaction commit; without it the
            // inserts would be rolled back even though ids were returned.
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the count reported by updateAdapter.handle for the one record, with the update
     * committed only if handle returns normally.
     */
    @Override
    public final int update(final CircuitRecord record) {
        // Cast through Object, so a CircuitRecord that is not an EpisodeRecord fails with
        // ClassCastException before any transaction opens.
        final EpisodeRecord episodeRecord = (EpisodeRecord) (Object) record;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final int handled = this.updateAdapter.handle(episodeRecord);
            database.setTransactionSuccessful();
            return handled;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds recordId as parameter 1 of deleteByIdStatement and returns executeUpdateDelete's
     * affected-row count, which is 0 when nothing matched.
     */
    @Override
    public final int deleteById(final long recordId) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins; only execution needs
        // to be inside it.
        final SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        statement.bindLong(1, recordId);
        database.beginTransaction();
        int deleted;
        try {
            deleted = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release sits in finally after endTransaction, so the shared statement goes back for
            // reuse even when execution throws.
            this.deleteByIdStatement.release(statement);
        }
        return deleted;
    }

    /**
     * Same acquire, bind, execute and release sequence as deleteById, but through
     * deleteGenreStatement with genreIdValue at position 1; returns the number of rows affected.
     */
    @Override
    public final int deleteByGenreId(final long genreIdValue) {
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteGenreStatement.acquire();
        statement.bindLong(1, genreIdValue);
        database.beginTransaction();
        int deleted;
        try {
            deleted = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deleteGenreStatement.release(statement);
        }
        return deleted;
    }

    /**
     * Returns the row whose genre_id is nearest to targetGenreId, or null for an empty table.
     * Example: target 7 with rows at genre 5 and 10 gives distances 2 and 3, so the genre 5 row is
     * returned; for equal distances the query does not fix which row comes first.
     */
    @Override
    public final ItemSource findClosestGenre(final long targetGenreId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT * FROM equalizer ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        query.bindLong(1, targetGenreId);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query, null);
        try {
            final int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            final int originIndex = l0.f(cursor, "filter_selected_origin");
            final int genreIdIndex = l0.f(cursor, "genre_id");
            final int programReminderIndex = l0.f(cursor, "add_program_reminder");
            final int artworkIndex = l0.f(cursor, "artwork");
            final int ignoreIndex = l0.f(cursor, "ignore");
            final int eventReminderIndex = l0.f(cursor, "add_event_reminder");
            final int hardwareModelIndex = l0.f(cursor, "hardware_model");
            final int imageIdIndex = l0.f(cursor, "image_id");
            final int shareIndex = l0.f(cursor, "share");
            EpisodeRecord episodeRecord;
            // With LIMIT 1 there is at most one row, so moveToFirst returning false means the
            // table has no rows at all.
            if (cursor.moveToFirst()) {
                final long id = cursor.getLong(idIndex);
                String origin;
                // Each nullable text column is tested with isNull first so that SQL NULL becomes a
                // Java null in the record.
                if (cursor.isNull(originIndex)) {
                    origin = null;
                }
                else {
                    origin = cursor.getString(originIndex);
                }
                final long genreId = cursor.getLong(genreIdIndex);
                String programReminder;
                if (cursor.isNull(programReminderIndex)) {
                    programReminder = null;
                }
                else {
                    programReminder = cursor.getString(programReminderIndex);
                }
                String artwork;
                if (cursor.isNull(artworkIndex)) {
                    artwork = null;
                }
                else {
                    artwork = cursor.getString(artworkIndex);
                }
                String ignore;
                if (cursor.isNull(ignoreIndex)) {
                    ignore = null;
                }
                else {
                    ignore = cursor.getString(ignoreIndex);
                }
                // add_event_reminder is also the descending sort key of the list queries further
                // down.
                final long eventReminder = cursor.getLong(eventReminderIndex);
                // Stored as an integer; any non-zero value reads as true, so the 1 written by
                // setHardwareModelByIds reads back as true.
                final boolean hardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int imageId = cursor.getInt(imageIdIndex);
                this.converter.getClass();
                // Argument order must match the EpisodeRecord constructor: id, origin, genre,
                // program reminder, artwork, ignore, event reminder, hardware flag, converted
                // image id, share; swapping two of the String slots would still compile but mix up
                // fields.
                episodeRecord = new EpisodeRecord(id, origin, genreId, programReminder, artwork, ignore, eventReminder, hardwareModel, io.valnetra.c.C(imageId), (String)(cursor.isNull(shareIndex) ? null : cursor.getString(shareIndex)));
            }
            else {
                episodeRecord = null;
            }
            return episodeRecord;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same nearest-genre search as findClosestGenre, limited to rows whose filter_selected_origin
     * equals originFilter.
     */
    @Override
    public final ItemSource findClosestGenreInOrigin(final long targetGenreId, final String originFilter) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.a(2, "SELECT * FROM equalizer WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
        // A null filter is bound as SQL NULL, and filter_selected_origin = NULL is never true in
        // SQL, so a null originFilter always makes this method return null.
        if (originFilter == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, originFilter);
        }
        // Position follows the placeholders in the SQL text: origin is parameter 1 and the genre
        // target inside ABS is parameter 2.
        query.bindLong(2, targetGenreId);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query, null);
        try {
            final int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            final int originIndex = l0.f(cursor, "filter_selected_origin");
            final int genreIdIndex = l0.f(cursor, "genre_id");
            final int programReminderIndex = l0.f(cursor, "add_program_reminder");
            final int artworkIndex = l0.f(cursor, "artwork");
            final int ignoreIndex = l0.f(cursor, "ignore");
            final int eventReminderIndex = l0.f(cursor, "add_event_reminder");
            final int hardwareModelIndex = l0.f(cursor, "hardware_model");
            final int imageIdIndex = l0.f(cursor, "image_id");
            final int shareIndex = l0.f(cursor, "share");
            EpisodeRecord episodeRecord;
            // Null here means either no row has this origin or the table is empty; callers cannot
            // tell which.
            if (cursor.moveToFirst()) {
                final long id = cursor.getLong(idIndex);
                String origin;
                if (cursor.isNull(originIndex)) {
                    origin = null;
                }
                else {
                    origin = cursor.getString(originIndex);
                }
                final long genreId = cursor.getLong(genreIdIndex);
                String programReminder;
                if (cursor.isNull(programReminderIndex)) {
                    programReminder = null;
                }
                else {
                    programReminder = cursor.getString(programReminderIndex);
                }
                String artwork;
                if (cursor.isNull(artworkIndex)) {
                    artwork = null;
                }
                else {
                    artwork = cursor.getString(artworkIndex);
                }
                String ignore;
                if (cursor.isNull(ignoreIndex)) {
                    ignore = null;
                }
                else {
                    ignore = cursor.getString(ignoreIndex);
                }
                final long eventReminder = cursor.getLong(eventReminderIndex);
                final boolean hardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int imageId = cursor.getInt(imageIdIndex);
                this.converter.getClass();
                episodeRecord = new EpisodeRecord(id, origin, genreId, programReminder, artwork, ignore, eventReminder, hardwareModel, io.valnetra.c.C(imageId), (String)(cursor.isNull(shareIndex) ? null : cursor.getString(shareIndex)));
            }
            else {
                episodeRecord = null;
            }
            return episodeRecord;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * IN (?) with a single bound value behaves as equality on action_alarm_notification_dismiss;
     * returns null when no row has recordId.
     */
    @Override
    public final ItemSource getById(final long recordId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT * FROM equalizer WHERE action_alarm_notification_dismiss IN (?)");
        query.bindLong(1, recordId);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query, null);
        try {
            final int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            final int originIndex = l0.f(cursor, "filter_selected_origin");
            final int genreIdIndex = l0.f(cursor, "genre_id");
            final int programReminderIndex = l0.f(cursor, "add_program_reminder");
            final int artworkIndex = l0.f(cursor, "artwork");
            final int ignoreIndex = l0.f(cursor, "ignore");
            final int eventReminderIndex = l0.f(cursor, "add_event_reminder");
            final int hardwareModelIndex = l0.f(cursor, "hardware_model");
            final int imageIdIndex = l0.f(cursor, "image_id");
            final int shareIndex = l0.f(cursor, "share");
            EpisodeRecord episodeRecord;
            // Only the first row is mapped; any further rows with the same id would be ignored.
            if (cursor.moveToFirst()) {
                final long id = cursor.getLong(idIndex);
                String origin;
                if (cursor.isNull(originIndex)) {
                    origin = null;
                }
                else {
                    origin = cursor.getString(originIndex);
                }
                final long genreId = cursor.getLong(genreIdIndex);
                String programReminder;
                if (cursor.isNull(programReminderIndex)) {
                    programReminder = null;
                }
                else {
                    programReminder = cursor.getString(programReminderIndex);
                }
                String artwork;
                if (cursor.isNull(artworkIndex)) {
                    artwork = null;
                }
                else {
                    artwork = cursor.getString(artworkIndex);
                }
                String ignore;
                if (cursor.isNull(ignoreIndex)) {
                    ignore = null;
                }
                else {
                    ignore = cursor.getString(ignoreIndex);
                }
                final long eventReminder = cursor.getLong(eventReminderIndex);
                final boolean hardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int imageId = cursor.getInt(imageIdIndex);
                this.converter.getClass();
                episodeRecord = new EpisodeRecord(id, origin, genreId, programReminder, artwork, ignore, eventReminder, hardwareModel, io.valnetra.c.C(imageId), (String)(cursor.isNull(shareIndex) ? null : cursor.getString(shareIndex)));
            }
            else {
                episodeRecord = null;
            }
            return episodeRecord;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The IN list depends on list.size(), so the SQL text is assembled and compiled on each call
     * rather than taken from a cached statement.
     */
    @Override
    public final int deleteByIds(final ArrayList list) {
        final TunesDatabase_Impl database = this.database;
        final StringBuilder builder = AdUtils.beginAppend(database, "DELETE FROM equalizer WHERE action_alarm_notification_dismiss IN (");
        H.c(list.size(), builder);
        builder.append(")");
        final SupportSQLiteStatement statement = database.compileStatement(builder.toString());
        // Ids bind to positions 1 through n in list order; for example [3, null, 8] binds 3, NULL
        // and 8, and the NULL matches no row because IN never matches NULL.
        final Iterator iterator = list.iterator();
        int index = 1;
        while (iterator.hasNext()) {
            // Elements are cast to Long, so a list holding another type throws ClassCastException
            // while binding, before the transaction opens.
            final Long id = (Long)iterator.next();
            if (id == null) {
                statement.bindNull(index);
            }
            else {
                statement.bindLong(index, id);
            }
            ++index;
        }
        // Only execution runs inside the transaction; the returned count covers rows actually
        // removed and can be smaller than list.size() when ids are missing or repeated.
        database.beginTransaction();
        try {
            final int deleted = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return deleted;
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts one record through insertAdapter (kind 0) and returns the row id it reports; upsert
     * makes the same call on replaceAdapter.
     */
    @Override
    public final long insert(final ItemSource itemSource) {
        // An argument that is not an EpisodeRecord throws ClassCastException here, before the
        // transaction starts.
        final EpisodeRecord episodeRecord = (EpisodeRecord) itemSource;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long rowId = this.insertAdapter.insertAndReturnId(episodeRecord);
            database.setTransactionSuccessful();
            return rowId;
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Returns up to limit rows whose hardware_model is 0, newest add_event_reminder first, so rows
     * already flagged by setHardwareModelByIds are left out.
     */
    @Override
    public final List listByHardwareModel(final int limit) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.a(2, "SELECT * FROM equalizer WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?");
        // Parameter 1 is always 0, so only unflagged rows match; the caller controls only the
        // limit in parameter 2.
        query.bindLong(1, 0L);
        // SQLite treats a negative LIMIT as no upper bound and a LIMIT of 0 as an empty result;
        // for example limit 5 yields at most five records.
        query.bindLong(2, limit);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query, null);
        try {
            final int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            final int originIndex = l0.f(cursor, "filter_selected_origin");
            final int genreIdIndex = l0.f(cursor, "genre_id");
            final int programReminderIndex = l0.f(cursor, "add_program_reminder");
            final int artworkIndex = l0.f(cursor, "artwork");
            final int ignoreIndex = l0.f(cursor, "ignore");
            final int eventReminderIndex = l0.f(cursor, "add_event_reminder");
            final int hardwareModelIndex = l0.f(cursor, "hardware_model");
            final int imageIdIndex = l0.f(cursor, "image_id");
            final int shareIndex = l0.f(cursor, "share");
            // Pre-sized to the cursor's row count, which already reflects the LIMIT.
            final ArrayList list = new ArrayList<EpisodeRecord>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // every result row is mapped.
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                String origin;
                if (cursor.isNull(originIndex)) {
                    origin = null;
                }
                else {
                    origin = cursor.getString(originIndex);
                }
                final long genreId = cursor.getLong(genreIdIndex);
                String programReminder;
                if (cursor.isNull(programReminderIndex)) {
                    programReminder = null;
                }
                else {
                    programReminder = cursor.getString(programReminderIndex);
                }
                String artwork;
                if (cursor.isNull(artworkIndex)) {
                    artwork = null;
                }
                else {
                    artwork = cursor.getString(artworkIndex);
                }
                String ignore;
                if (cursor.isNull(ignoreIndex)) {
                    ignore = null;
                }
                else {
                    ignore = cursor.getString(ignoreIndex);
                }
                final long eventReminder = cursor.getLong(eventReminderIndex);
                final boolean hardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int imageId = cursor.getInt(imageIdIndex);
                this.converter.getClass();
                list.add(new EpisodeRecord(id, origin, genreId, programReminder, artwork, ignore, eventReminder, hardwareModel, io.valnetra.c.C(imageId), (String)(cursor.isNull(shareIndex) ? null : cursor.getString(shareIndex))));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the limit most recent rows by add_event_reminder across the whole table, with no
     * filter on origin or hardware_model; the same LIMIT rules as listByHardwareModel apply.
     */
    @Override
    public final List listByType(final int limit) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "SELECT * FROM equalizer ORDER BY add_event_reminder DESC LIMIT ?");
        query.bindLong(1, limit);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query, null);
        try {
            final int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            final int originIndex = l0.f(cursor, "filter_selected_origin");
            final int genreIdIndex = l0.f(cursor, "genre_id");
            final int programReminderIndex = l0.f(cursor, "add_program_reminder");
            final int artworkIndex = l0.f(cursor, "artwork");
            final int ignoreIndex = l0.f(cursor, "ignore");
            final int eventReminderIndex = l0.f(cursor, "add_event_reminder");
            final int hardwareModelIndex = l0.f(cursor, "hardware_model");
            final int imageIdIndex = l0.f(cursor, "image_id");
            final int shareIndex = l0.f(cursor, "share");
            // An empty table gives a zero-capacity list and no loop iterations, so the result is
            // an empty list, never null.
            final ArrayList list = new ArrayList<EpisodeRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                String origin;
                if (cursor.isNull(originIndex)) {
                    origin = null;
                }
                else {
                    origin = cursor.getString(originIndex);
                }
                final long genreId = cursor.getLong(genreIdIndex);
                String programReminder;
                if (cursor.isNull(programReminderIndex)) {
                    programReminder = null;
                }
                else {
                    programReminder = cursor.getString(programReminderIndex);
                }
                String artwork;
                if (cursor.isNull(artworkIndex)) {
                    artwork = null;
                }
                else {
                    artwork = cursor.getString(artworkIndex);
                }
                String ignore;
                if (cursor.isNull(ignoreIndex)) {
                    ignore = null;
                }
                else {
                    ignore = cursor.getString(ignoreIndex);
                }
                final long eventReminder = cursor.getLong(eventReminderIndex);
                final boolean hardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int imageId = cursor.getInt(imageIdIndex);
                this.converter.getClass();
                list.add(new EpisodeRecord(id, origin, genreId, programReminder, artwork, ignore, eventReminder, hardwareModel, io.valnetra.c.C(imageId), (String)(cursor.isNull(shareIndex) ? null : cursor.getString(shareIndex))));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns a list holding zero or one EpisodeRecord that matches both originFilter and
     * imageIdFilter, chosen by the newest add_event_reminder.
     */
    @Override
    public final List findAll(final int imageIdFilter, final String originFilter) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.a(3, "SELECT * FROM equalizer WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?");
        // As in findClosestGenreInOrigin, a null originFilter matches no row and produces an empty
        // list.
        if (originFilter == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, originFilter);
        }
        // imageIdFilter is compared with the raw stored integer, not with the converted value the
        // mapping passes to EpisodeRecord.
        query.bindLong(2, imageIdFilter);
        // only the most recent row is requested
        query.bindLong(3, 1);
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(query, null);
        try {
            final int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
            final int originIndex = l0.f(cursor, "filter_selected_origin");
            final int genreIdIndex = l0.f(cursor, "genre_id");
            final int programReminderIndex = l0.f(cursor, "add_program_reminder");
            final int artworkIndex = l0.f(cursor, "artwork");
            final int ignoreIndex = l0.f(cursor, "ignore");
            final int eventReminderIndex = l0.f(cursor, "add_event_reminder");
            final int hardwareModelIndex = l0.f(cursor, "hardware_model");
            final int imageIdIndex = l0.f(cursor, "image_id");
            final int shareIndex = l0.f(cursor, "share");
            final ArrayList list = new ArrayList<EpisodeRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                String origin;
                if (cursor.isNull(originIndex)) {
                    origin = null;
                }
                else {
                    origin = cursor.getString(originIndex);
                }
                final long genreId = cursor.getLong(genreIdIndex);
                String programReminder;
                if (cursor.isNull(programReminderIndex)) {
                    programReminder = null;
                }
                else {
                    programReminder = cursor.getString(programReminderIndex);
                }
                String artwork;
                if (cursor.isNull(artworkIndex)) {
                    artwork = null;
                }
                else {
                    artwork = cursor.getString(artworkIndex);
                }
                String ignore;
                if (cursor.isNull(ignoreIndex)) {
                    ignore = null;
                }
                else {
                    ignore = cursor.getString(ignoreIndex);
                }
                final long eventReminder = cursor.getLong(eventReminderIndex);
                final boolean hardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int imageId = cursor.getInt(imageIdIndex);
                this.converter.getClass();
                list.add(new EpisodeRecord(id, origin, genreId, programReminder, artwork, ignore, eventReminder, hardwareModel, io.valnetra.c.C(imageId), (String)(cursor.isNull(shareIndex) ? null : cursor.getString(shareIndex))));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the inherited AbstractTrackSource.findPage inside one transaction on this database, so
     * whatever database work that call does is committed together or rolled back together.
     */
    @Override
    public final ItemSource findPage(final int imageIdFilter, final String originFilter) {
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // The cast happens inside the try, so if it fails endTransaction still runs and, with
            // no success mark, the transaction is rolled back.
            final EpisodeRecord page = (EpisodeRecord) super.findPage(imageIdFilter, originFilter);
            database.setTransactionSuccessful();
            return page;
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Writes through replaceAdapter (kind 1) instead of insertAdapter (kind 0) and returns the row
     * id it reports; any conflict handling difference comes from that kind.
     */
    @Override
    public final long upsert(final ItemSource itemSource) {
        final EpisodeRecord episodeRecord = (EpisodeRecord) itemSource;
        final RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long rowId = this.replaceAdapter.insertAndReturnId(episodeRecord);
            database.setTransactionSuccessful();
            return rowId;
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Sets hardware_model to 1 for each listed id and returns the number of rows changed, so those
     * rows stop appearing in listByHardwareModel.
     */
    @Override
    public final int setHardwareModelByIds(final ArrayList list) {
        final TunesDatabase_Impl database = this.database;
        final StringBuilder builder = AdUtils.beginAppend(database, "UPDATE equalizer SET hardware_model = ? WHERE action_alarm_notification_dismiss in (");
        H.c(list.size(), builder);
        builder.append(")");
        final SupportSQLiteStatement statement = database.compileStatement(builder.toString());
        // Parameter 1 holds the new hardware_model value, so ids start at index 2; for example [4,
        // 9] binds 1, then 4 at index 2 and 9 at index 3.
        statement.bindLong(1, 1L);
        int index = 2;
        // Unchecked cast: a non-Long element throws ClassCastException during the loop, before the
        // transaction opens, and a null element is bound as NULL and updates nothing.
        for (final Long id : (ArrayList<Long>) list) {
            if (id == null) {
                statement.bindNull(index);
            }
            else {
                statement.bindLong(index, id);
            }
            ++index;
        }
        database.beginTransaction();
        try {
            final int updated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return updated;
        }
        finally {
            database.endTransaction();
        }
    }
}
