/*
 * Reads and writes rows of the home_screen table through one TunesDatabase_Impl, turning each row
 * into a StationRecord and back. Each write runs one statement or adapter call between
 * beginTransaction and endTransaction, marking success just before the end. An exception therefore
 * skips setTransactionSuccessful and the work is rolled back. The query methods bind their
 * arguments and read the same eight columns by name into a StationRecord. They then close the
 * cursor and release the query in a finally block. Inserts use two HomeScreenInserter instances
 * that differ only in how they handle conflicts, and the hardware_model column is read back as the
 * record's enabled flag.
 */
package com.garlano.mytunerlib.homescreen;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.circuit.dao.EntityUpdateAdapter;
import com.garlano.mytunerlib.circuit.dao.sequence.SequenceDeleteQuery;
import com.garlano.mytunerlib.homescreen.flags.records.CircuitRecord;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.garlano.mytunerlib.media.records.StationRecord;
import com.google.firebase.crashlytics.internal.model.l0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.H;

public final class HomeScreenDao extends AbstractTrackSource {
   /**
    * Read and write code only calls getClass() on this instance; the actual conversion of image_id
    * is done by the static io.valnetra.c.C.
    */
   public final io.valnetra.c converter = new io.valnetra.c();
   /**
    * The single database shared by both inserters, the update adapter, both kept statements and
    * every query and transaction in this class.
    */
   public final TunesDatabase_Impl __db;
   /**
    * Mode 0 inserter, which builds an INSERT OR IGNORE statement; used by insertItem and
    * countList.
    */
   public final HomeScreenInserter __insertionAdapterOfStationRecord;
   /**
    * Mode 1 inserter, which builds an INSERT OR REPLACE statement; used only by
    * insertOrReplaceItem.
    */
   public final HomeScreenInserter __insertionAdapterOfStationRecord_1;
   /**
    * updateItem returns this adapter's handle result as its count.
    */
   public final EntityUpdateAdapter __updateAdapterOfStationRecord;
   /**
    * deleteById acquires this statement on each call, binds the id as its first argument and
    * releases it again in a finally block.
    */
   public final androidx.work.impl.model.h __preparedStmtOfDeleteById;
   /**
    * deleteByGenre uses this statement the same way as deleteById, binding the genre id as its
    * first argument.
    */
   public final SequenceDeleteQuery __preparedStmtOfDeleteByGenre;

   public HomeScreenDao(TunesDatabase_Impl tunesDatabase_Impl) {
      this.__db = tunesDatabase_Impl;
      // Each inserter gets this DAO so that its bind step can reach the converter field.
      this.__insertionAdapterOfStationRecord = new HomeScreenInserter(this, tunesDatabase_Impl, 0);
      this.__insertionAdapterOfStationRecord_1 = new HomeScreenInserter(this, tunesDatabase_Impl, 1);
      // The statements below that are not assigned are constructed but never kept.
      new r(tunesDatabase_Impl, 3);
      this.__updateAdapterOfStationRecord = new EntityUpdateAdapter(this, tunesDatabase_Impl, 2);
      new SequenceDeleteQuery(tunesDatabase_Impl, 5);
      new SequenceDeleteQuery(tunesDatabase_Impl, 6);
      this.__preparedStmtOfDeleteById = new androidx.work.impl.model.h(tunesDatabase_Impl, 20);
      new androidx.work.impl.model.h(tunesDatabase_Impl, 21);
      new androidx.work.impl.model.h(tunesDatabase_Impl, 22);
      this.__preparedStmtOfDeleteByGenre = new SequenceDeleteQuery(tunesDatabase_Impl, 4);
   }

   @Override
   public final List findAll(int page, String key) {
      return this.listByType(1);
   }

   @Override
   public final ItemSource findPage(int page, String key) {
      this.__db.beginTransaction();

      StationRecord record;
      try {
         // The superclass result is cast to StationRecord inside the transaction, so any other
         // ItemSource type throws ClassCastException and the transaction ends without success.
         record = (StationRecord)super.findPage(page, key);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return record;
   }

   @Override
   public final int deleteById(long id) {
      this.__db.assertNotSuspendingTransaction();
      androidx.work.impl.model.h statement = this.__preparedStmtOfDeleteById;
      // Acquiring at the start of the call and releasing in the finally block returns the pooled
      // statement even if the delete throws.
      SupportSQLiteStatement _stmt = statement.acquire();
      _stmt.bindLong(1, id);
      this.__db.beginTransaction();

      int count;
      try {
         // The count comes from executeUpdateDelete, so it is the number of rows the statement
         // changed, which is 0 when the id matches nothing.
         count = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         statement.release(_stmt);
      }

      return count;
   }

   @Override
   public final List countList(List list) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      List<Long> ids;
      try {
         ids = this.__insertionAdapterOfStationRecord.insertAndReturnIdsList(list);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return ids;
   }

   @Override
   public final int updateItem(CircuitRecord circuitRecord) {
      // The cast through Object compiles whatever the CircuitRecord type is. At run time an
      // argument that is not a StationRecord throws before any transaction begins.
      StationRecord record = (StationRecord)(Object)circuitRecord;
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int count;
      try {
         count = this.__updateAdapterOfStationRecord.handle(record);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return count;
   }

   @Override
   public final List listByType(int limit) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT * FROM home_screen ORDER BY add_event_reminder DESC LIMIT ?");
      _statement.bindLong(1, limit);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(_statement, null);

      ArrayList records;
      try {
         // Each column index is looked up once, before the loop, and the same eight lookups appear
         // in every read method here.
         int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
         int kindIndex = l0.f(cursor, "sans_serif_medium");
         int titleIndex = l0.f(cursor, "filter_selected_origin");
         int startIndex = l0.f(cursor, "genre_id");
         int endIndex = l0.f(cursor, "add_event_reminder");
         int subtitleIndex = l0.f(cursor, "add_program_reminder");
         int enabledIndex = l0.f(cursor, "hardware_model");
         int extrasIndex = l0.f(cursor, "image_id");
         // The list is sized from the cursor's row count, so an empty result gives an empty list,
         // never null.
         records = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            int kind = cursor.getInt(kindIndex);
            // title and subtitle keep SQL NULL as a Java null; the numeric columns are read
            // directly with no null check.
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            long startMs = cursor.getLong(startIndex);
            long endMs = cursor.getLong(endIndex);
            String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
            // The stored hardware_model becomes enabled: any non-zero value is true and 0 is
            // false.
            boolean enabled = cursor.getInt(enabledIndex) != 0;
            int level = cursor.getInt(extrasIndex);
            this.converter.getClass();
            records.add(new StationRecord(id, kind, title, startMs, endMs, subtitle, enabled, io.valnetra.c.C(level)));
         }
      } finally {
         // The cursor is closed and the query released even if a read or the converter throws.
         cursor.close();
         _statement.release();
      }

      return records;
   }

   @Override
   public final ItemSource getById(long id) {
      // A single id inside IN (?) works like an equality test. The method returns null when no row
      // has that id, and otherwise builds a record from the first row only.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT * FROM home_screen WHERE action_alarm_notification_dismiss IN (?)");
      _statement.bindLong(1, id);
      this.__db.assertNotSuspendingTransaction();
      StationRecord record = null;
      Cursor cursor = this.__db.query(_statement, null);

      try {
         int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
         int kindIndex = l0.f(cursor, "sans_serif_medium");
         int titleIndex = l0.f(cursor, "filter_selected_origin");
         int startIndex = l0.f(cursor, "genre_id");
         int endIndex = l0.f(cursor, "add_event_reminder");
         int subtitleIndex = l0.f(cursor, "add_program_reminder");
         int enabledIndex = l0.f(cursor, "hardware_model");
         int extrasIndex = l0.f(cursor, "image_id");
         if (cursor.moveToFirst()) {
            long recordId = cursor.getLong(idIndex);
            int kind = cursor.getInt(kindIndex);
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            long startMs = cursor.getLong(startIndex);
            long endMs = cursor.getLong(endIndex);
            String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
            boolean enabled = cursor.getInt(enabledIndex) != 0;
            int level = cursor.getInt(extrasIndex);
            this.converter.getClass();
            record = new StationRecord(recordId, kind, title, startMs, endMs, subtitle, enabled, io.valnetra.c.C(level));
         }
      } finally {
         cursor.close();
         _statement.release();
      }

      return record;
   }

   @Override
   public final int deleteByGenre(long genreId) {
      this.__db.assertNotSuspendingTransaction();
      SequenceDeleteQuery statement = this.__preparedStmtOfDeleteByGenre;
      SupportSQLiteStatement _stmt = statement.acquire();
      _stmt.bindLong(1, genreId);
      this.__db.beginTransaction();

      int count;
      try {
         count = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         statement.release(_stmt);
      }

      return count;
   }

   @Override
   public final long insertItem(ItemSource itemSource) {
      // The cast makes any other ItemSource type throw ClassCastException before the transaction
      // begins.
      StationRecord record = (StationRecord)itemSource;
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long rowId;
      try {
         // With INSERT OR IGNORE, a row that conflicts with an existing one is left unchanged
         // rather than overwritten.
         rowId = this.__insertionAdapterOfStationRecord.insertAndReturnId(record);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return rowId;
   }

   @Override
   public final ItemSource getClosestByGenre(long target) {
      // Picks the row whose genre_id lies nearest to target. For example, with target 10 and rows
      // with genre_id 7 and 12, the distances are 3 and 2, so the row with 12 wins. The method
      // returns null on an empty table.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT * FROM home_screen ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
      _statement.bindLong(1, target);
      this.__db.assertNotSuspendingTransaction();
      StationRecord record = null;
      Cursor cursor = this.__db.query(_statement, null);

      try {
         int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
         int kindIndex = l0.f(cursor, "sans_serif_medium");
         int titleIndex = l0.f(cursor, "filter_selected_origin");
         int startIndex = l0.f(cursor, "genre_id");
         int endIndex = l0.f(cursor, "add_event_reminder");
         int subtitleIndex = l0.f(cursor, "add_program_reminder");
         int enabledIndex = l0.f(cursor, "hardware_model");
         int extrasIndex = l0.f(cursor, "image_id");
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            int kind = cursor.getInt(kindIndex);
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            long startMs = cursor.getLong(startIndex);
            long endMs = cursor.getLong(endIndex);
            String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
            boolean enabled = cursor.getInt(enabledIndex) != 0;
            int level = cursor.getInt(extrasIndex);
            this.converter.getClass();
            record = new StationRecord(id, kind, title, startMs, endMs, subtitle, enabled, io.valnetra.c.C(level));
         }
      } finally {
         cursor.close();
         _statement.release();
      }

      return record;
   }

   @Override
   public final List getByHardwareModel(int limit) {
      // The first placeholder is fixed to 0, so only rows whose hardware_model is 0 (records with
      // enabled false) are returned, newest first by add_event_reminder, and limit fills the
      // second placeholder.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2, "SELECT * FROM home_screen WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?");
      _statement.bindLong(1, 0);
      _statement.bindLong(2, limit);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = this.__db.query(_statement, null);

      ArrayList records;
      try {
         int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
         int kindIndex = l0.f(cursor, "sans_serif_medium");
         int titleIndex = l0.f(cursor, "filter_selected_origin");
         int startIndex = l0.f(cursor, "genre_id");
         int endIndex = l0.f(cursor, "add_event_reminder");
         int subtitleIndex = l0.f(cursor, "add_program_reminder");
         int enabledIndex = l0.f(cursor, "hardware_model");
         int extrasIndex = l0.f(cursor, "image_id");
         records = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            int kind = cursor.getInt(kindIndex);
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            long startMs = cursor.getLong(startIndex);
            long endMs = cursor.getLong(endIndex);
            String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
            boolean enabled = cursor.getInt(enabledIndex) != 0;
            int level = cursor.getInt(extrasIndex);
            this.converter.getClass();
            records.add(new StationRecord(id, kind, title, startMs, endMs, subtitle, enabled, io.valnetra.c.C(level)));
         }
      } finally {
         cursor.close();
         _statement.release();
      }

      return records;
   }

   @Override
   public final ItemSource getClosestByOriginAndGenre(long target, String origin) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2, "SELECT * FROM home_screen WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1");
      // A null origin binds NULL, and in SQL filter_selected_origin = NULL is never true, so the
      // method then returns null.
      if (origin == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, origin);
      }

      // The target fills the second placeholder, the genre_id distance in ORDER BY. The nearest
      // match is chosen only among rows with the given origin.
      _statement.bindLong(2, target);
      this.__db.assertNotSuspendingTransaction();
      StationRecord record = null;
      Cursor cursor = this.__db.query(_statement, null);

      try {
         int idIndex = l0.f(cursor, "action_alarm_notification_dismiss");
         int kindIndex = l0.f(cursor, "sans_serif_medium");
         int titleIndex = l0.f(cursor, "filter_selected_origin");
         int startIndex = l0.f(cursor, "genre_id");
         int endIndex = l0.f(cursor, "add_event_reminder");
         int subtitleIndex = l0.f(cursor, "add_program_reminder");
         int enabledIndex = l0.f(cursor, "hardware_model");
         int extrasIndex = l0.f(cursor, "image_id");
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            int kind = cursor.getInt(kindIndex);
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            long startMs = cursor.getLong(startIndex);
            long endMs = cursor.getLong(endIndex);
            String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
            boolean enabled = cursor.getInt(enabledIndex) != 0;
            int level = cursor.getInt(extrasIndex);
            this.converter.getClass();
            record = new StationRecord(id, kind, title, startMs, endMs, subtitle, enabled, io.valnetra.c.C(level));
         }
      } finally {
         cursor.close();
         _statement.release();
      }

      return record;
   }

   @Override
   public final int deleteByIds(ArrayList ids) {
      StringBuilder builder = AdUtils.beginAppend(this.__db, "DELETE FROM home_screen WHERE action_alarm_notification_dismiss IN (");
      // The loop below binds ids.size() arguments starting at index 1, so the SQL text built here
      // must hold exactly that many placeholders.
      H.c(ids.size(), builder);
      builder.append(")");
      SupportSQLiteStatement _stmt = this.__db.compileStatement(builder.toString());
      Iterator iterator = ids.iterator();
      int _argIndex = 1;

      while (iterator.hasNext()) {
         Long _item = (Long)iterator.next();
         // A null element binds NULL, which no IN comparison matches, so it deletes nothing.
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindLong(_argIndex, _item);
         }

         ++_argIndex;
      }

      // All arguments are bound before the transaction opens, and only the execution runs inside
      // it. The result is the number of rows deleted.
      this.__db.beginTransaction();

      int count;
      try {
         count = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return count;
   }

   @Override
   public final long insertOrReplaceItem(ItemSource itemSource) {
      // This uses the INSERT OR REPLACE inserter, so a row that conflicts with an existing one
      // replaces it instead of being skipped as in insertItem.
      StationRecord record = (StationRecord)itemSource;
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long rowId;
      try {
         rowId = this.__insertionAdapterOfStationRecord_1.insertAndReturnId(record);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return rowId;
   }

   @Override
   public final int setHardwareModelByIds(ArrayList ids) {
      StringBuilder builder = AdUtils.beginAppend(this.__db, "UPDATE home_screen SET hardware_model = ? WHERE action_alarm_notification_dismiss in (");
      H.c(ids.size(), builder);
      builder.append(")");
      SupportSQLiteStatement _stmt = this.__db.compileStatement(builder.toString());
      // Placeholder 1 is the SET value, so the ids start at index 2. For example, ids [4, 9] bind
      // 1 to 1, 2 to 4 and 3 to 9.
      _stmt.bindLong(1, 1);
      int _argIndex = 2;

      Long _item;
      for (Iterator iterator = ids.iterator(); iterator.hasNext(); ++_argIndex) {
         _item = (Long)iterator.next();
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindLong(_argIndex, _item);
         }
      }

      this.__db.beginTransaction();

      int count;
      try {
         count = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return count;
   }
}
