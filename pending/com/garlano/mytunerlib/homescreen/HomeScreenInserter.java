/*
 * Binds a StationRecord into Room's EntityInsertionAdapter insert for the eight home_screen
 * columns. mode picks INSERT OR IGNORE when it is 0 and INSERT OR REPLACE for any other value.
 * HomeScreenDao keeps one instance of each and calls their insert methods, which take the SQL from
 * createQuery and each record's values from bind. Both modes bind identical values, so the two
 * instances differ only in the conflict clause.
 */
package com.garlano.mytunerlib.homescreen;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.media.records.StationRecord;

public final class HomeScreenInserter extends EntityInsertionAdapter {
   // 0 builds an INSERT OR IGNORE statement, any other value an INSERT OR REPLACE one.
   public final int mode;
   /**
    * Used only to reach the DAO's converter field while binding.
    */
   public final HomeScreenDao parent;

   public HomeScreenInserter(HomeScreenDao dao, TunesDatabase_Impl database, int mode) {
      super(database);
      this.mode = mode;
      this.parent = dao;
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, Object value) {
      int mode = this.mode;
      StationRecord record = (StationRecord)value;
      // Both branches bind the same eight values in the same order, so the mode matters only to
      // createQuery.
      switch (mode) {
         case 0: {
            // The id goes through nullif(?, 0) in the SQL, so a record with id 0 is written with
            // NULL in that column.
            stmt.bindLong(1, record.id);
            stmt.bindLong(2, record.kind);
            String title = record.title;
            if (title == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, title);
            }

            stmt.bindLong(4, record.startMs);
            stmt.bindLong(5, record.endMs);
            String subtitle = record.subtitle;
            if (subtitle == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, subtitle);
            }

            // enabled is stored as 1 or 0 in hardware_model, the column the DAO reads back with a
            // non-zero test.
            stmt.bindLong(7, (long)(record.enabled ? 1 : 0));
            this.parent.converter.getClass();
            // The level stored here is what io.valnetra.c.C turns back into extras when a row is
            // read.
            stmt.bindLong(8, record.extras.level);
            break;
         }
         default: {
            stmt.bindLong(1, record.id);
            stmt.bindLong(2, record.kind);
            String title = record.title;
            if (title == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, title);
            }

            stmt.bindLong(4, record.startMs);
            stmt.bindLong(5, record.endMs);
            String subtitle = record.subtitle;
            if (subtitle == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, subtitle);
            }

            stmt.bindLong(7, (long)(record.enabled ? 1 : 0));
            this.parent.converter.getClass();
            stmt.bindLong(8, record.extras.level);
         }
      }

   }

   @Override
   public final String createQuery() {
      switch (this.mode) {
         case 0:
            // Bind indexes 1 to 8 follow this column order, so reordering the columns requires the
            // same change in bind.
            return "INSERT OR IGNORE INTO `home_screen` (`action_alarm_notification_dismiss`,`sans_serif_medium`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `home_screen` (`action_alarm_notification_dismiss`,`sans_serif_medium`,`filter_selected_origin`,`genre_id`,`add_event_reminder`,`add_program_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
   }
}
