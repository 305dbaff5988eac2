/*
 * Reads and writes rows of the navigation table as PlaylistData objects through a Room database.
 * Writes and the wrapper reads run inside a transaction on the shared __db, where endTransaction
 * in a finally block commits only if setTransactionSuccessful was reached and otherwise rolls
 * back. The three SELECT methods each bind one parameter, map the matching rows column by column
 * into PlaylistData, and close the cursor and release the query in finally. Inserts go through one
 * of two insertion adapters and updates through an update adapter, while row-count statements run
 * either from a pooled statement or from one compiled per call.
 */
package com.garlano.mytunerlib.core.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.circuit.dao.EntityUpdateAdapter;
import com.garlano.mytunerlib.circuit.dao.sequence.SequenceDeleteQuery;
import com.garlano.mytunerlib.circuit.flags.records.CircuitRecord;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.google.firebase.crashlytics.internal.model.l0;
import com.google.firebase.perf.logging.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.H;

public final class NavigationDaoImpl extends AbstractTrackSource {
    /**
     * Shared by every method here; all statements, queries and transactions go through this one
     * database.
     */
    public final TunesDatabase_Impl __db;
    /**
     * Two insertion adapters built with modes 0 and 1: insertNavigation and countList use this
     * first one, and upsertNavigation uses the second.
     */
    public final PlaylistDataInsertionAdapter __insertionAdapterOfPlaylistData;
    public final PlaylistDataInsertionAdapter __insertionAdapterOfPlaylistData_1;
    public final b __playlistDataConverter;
    /**
     * Update adapter used by insertItem, whose return value is the adapter's handle result, passed
     * on unchanged.
     */
    public final EntityUpdateAdapter __preparedStmtOfUpdatePlaylist;
    /**
     * Statement pool used by observeById, which binds a single id to it; each acquire there is
     * paired with a release.
     */
    public final DeleteStatement __preparedStmtOfUpdateShownperc;

    @Override
    public final List findAll(int i, String str) {
        // Both arguments are ignored; the result holds at most one row because listByType is
        // called with a limit of 1.
        this.__db.beginTransaction();
        try {
            List listByType = listByType(1);
            this.__db.setTransactionSuccessful();
            return listByType;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ItemSource findPage(int i, String str) {
        this.__db.beginTransaction();
        try {
            // Delegates to the inherited findPage and casts the result, so a value that is not a
            // PlaylistData throws ClassCastException inside the transaction, which then rolls
            // back.
            PlaylistData findPage = (PlaylistData) super.findPage(i, str);
            this.__db.setTransactionSuccessful();
            return findPage;
        } finally {
            this.__db.endTransaction();
        }
    }

    public NavigationDaoImpl(TunesDatabase_Impl tunesDatabase_Impl) {
        // The converter is assigned before the adapters, which receive this, so it is already set
        // if they read it.
        this.__playlistDataConverter = new b();
        this.__db = tunesDatabase_Impl;
        this.__insertionAdapterOfPlaylistData = new PlaylistDataInsertionAdapter(this, tunesDatabase_Impl, 0);
        this.__insertionAdapterOfPlaylistData_1 = new PlaylistDataInsertionAdapter(this, tunesDatabase_Impl, 1);
        new r(tunesDatabase_Impl, 12);
        this.__preparedStmtOfUpdatePlaylist = new EntityUpdateAdapter(this, tunesDatabase_Impl, 3);
        new SequenceDeleteQuery(tunesDatabase_Impl, 29);
        new DeleteStatement(tunesDatabase_Impl, 0);
        this.__preparedStmtOfUpdateShownperc = new DeleteStatement(tunesDatabase_Impl, 1);
        new DeleteStatement(tunesDatabase_Impl, 2);
        new DeleteStatement(tunesDatabase_Impl, 3);
    }

    @Override
    public final int observeById(long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateShownperc.acquire();
        acquire.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed, so 0 means the statement
            // matched no row.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            // Release runs after endTransaction and also on failure, returning the statement to
            // the pool for the next call.
            this.__preparedStmtOfUpdateShownperc.release(acquire);
        }
    }

    @Override
    public final List countList(List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows go in within one transaction, so if any insert throws, none of them are
            // kept.
            List insertAndReturnIdsList = this.__insertionAdapterOfPlaylistData.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int insertItem(CircuitRecord circuitRecord) {
        // Casting through Object lets the unrelated types convert; a record that is not a
        // PlaylistData throws ClassCastException here, before any transaction starts.
        PlaylistData playlistData = (PlaylistData) (Object) circuitRecord;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int handle = this.__preparedStmtOfUpdatePlaylist.handle(playlistData);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List listByType(int i) {
        // LIMIT is bound from i: listByType(3) over five rows yields three PlaylistData, and a
        // negative i removes the cap under SQLite's LIMIT rules.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.a(1, "SELECT * FROM navigation LIMIT ?");
        roomQuery.bindLong(1, (long) i);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = this.__db.query(roomQuery, null);
        try {
            // The six index values are computed once, before the loop, and reused for every row.
            int idIndex = l0.f(query, "action_alarm_notification_dismiss");
            int changedIndex = l0.f(query, "changed");
            int addressIndex = l0.f(query, "address");
            int burstIndex = l0.f(query, "burst");
            int eventReminderIndex = l0.f(query, "add_event_reminder");
            int programReminderIndex = l0.f(query, "add_program_reminder");
            // Capacity is presized to the cursor's row count.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long rowId = query.getLong(idIndex);
                int changed = query.getInt(changedIndex);
                // Only address and add_program_reminder are read with a null check; a null address
                // is handed to b.u as null.
                String address = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                this.__playlistDataConverter.getClass();
                arrayList.add(new PlaylistData(rowId, changed, b.u(address), query.getLong(burstIndex), query.getLong(eventReminderIndex), query.isNull(programReminderIndex) ? null : query.getString(programReminderIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, on both a normal return and an
            // exception.
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public final ItemSource getById(long id) {
        // IN with a single bound value acts as an equality match on
        // action_alarm_notification_dismiss.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.a(1, "SELECT * FROM navigation WHERE action_alarm_notification_dismiss IN (?)");
        roomQuery.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        PlaylistData playlistData = null;
        Cursor query = this.__db.query(roomQuery, null);
        try {
            int idIndex = l0.f(query, "action_alarm_notification_dismiss");
            int changedIndex = l0.f(query, "changed");
            int addressIndex = l0.f(query, "address");
            int burstIndex = l0.f(query, "burst");
            int eventReminderIndex = l0.f(query, "add_event_reminder");
            int programReminderIndex = l0.f(query, "add_program_reminder");
            // Only the first row is mapped; with no match the method returns null.
            if (query.moveToFirst()) {
                long rowId = query.getLong(idIndex);
                int changed = query.getInt(changedIndex);
                String address = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                this.__playlistDataConverter.getClass();
                playlistData = new PlaylistData(rowId, changed, b.u(address), query.getLong(burstIndex), query.getLong(eventReminderIndex), query.isNull(programReminderIndex) ? null : query.getString(programReminderIndex));
            }
            return playlistData;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public final int resetNavigation(long id) {
        this.__db.beginTransaction();
        try {
            this.__db.setTransactionSuccessful();
            return 0;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long insertNavigation(ItemSource itemSource) {
        PlaylistData playlistData = (PlaylistData) itemSource;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The returned long comes straight from the first insertion adapter.
            long insertAndReturnId = this.__insertionAdapterOfPlaylistData.insertAndReturnId(playlistData);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List listNavigations(int i) {
        this.__db.beginTransaction();
        try {
            // Same mapping as listByType with the caller's limit, but run inside a transaction.
            List listByType = listByType(i);
            this.__db.setTransactionSuccessful();
            return listByType;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final PlaylistData queryNearestNavigation(long target) {
        // Rows sort by distance from target: with add_event_reminder values 100, 250 and 400 and a
        // target of 300, the distances are 200, 50 and 100, so the 250 row is returned.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.a(1, "SELECT * FROM navigation ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1");
        roomQuery.bindLong(1, target);
        this.__db.assertNotSuspendingTransaction();
        PlaylistData playlistData = null;
        Cursor query = this.__db.query(roomQuery, null);
        try {
            int idIndex = l0.f(query, "action_alarm_notification_dismiss");
            int changedIndex = l0.f(query, "changed");
            int addressIndex = l0.f(query, "address");
            int burstIndex = l0.f(query, "burst");
            int eventReminderIndex = l0.f(query, "add_event_reminder");
            int programReminderIndex = l0.f(query, "add_program_reminder");
            // An empty table leaves playlistData null; among equally near rows, SQLite defines no
            // order for which one comes first.
            if (query.moveToFirst()) {
                long rowId = query.getLong(idIndex);
                int changed = query.getInt(changedIndex);
                String address = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                this.__playlistDataConverter.getClass();
                playlistData = new PlaylistData(rowId, changed, b.u(address), query.getLong(burstIndex), query.getLong(eventReminderIndex), query.isNull(programReminderIndex) ? null : query.getString(programReminderIndex));
            }
            return playlistData;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public final ItemSource findNearestNavigation(long target, String str) {
        this.__db.beginTransaction();
        try {
            // The string argument is not used; only target reaches the query.
            PlaylistData queryNearestNavigation = queryNearestNavigation(target);
            this.__db.setTransactionSuccessful();
            return queryNearestNavigation;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int deleteNavigations(ArrayList arrayList) {
        // The SQL text is built on every call because the IN list's length depends on
        // arrayList.size().
        StringBuilder beginAppend = AdUtils.beginAppend(this.__db, "DELETE FROM navigation WHERE action_alarm_notification_dismiss IN (");
        H.c(arrayList.size(), beginAppend);
        beginAppend.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(beginAppend.toString());
        // Parameters are 1-based, so binding starts at 1 and follows the list's iteration order.
        int i = 1;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Long l = (Long) it.next();
            // A null element binds SQL NULL, and IN never matches NULL, so such an element deletes
            // nothing.
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Binding happens before the transaction starts; only the execution runs inside it.
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long upsertNavigation(ItemSource itemSource) {
        PlaylistData playlistData = (PlaylistData) itemSource;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Differs from insertNavigation only in using the second insertion adapter.
            long insertAndReturnId = this.__insertionAdapterOfPlaylistData_1.insertAndReturnId(playlistData);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int purgeNavigations(ArrayList arrayList) {
        return 0;
    }
}
