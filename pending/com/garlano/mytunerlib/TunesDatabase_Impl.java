/*
 * Concrete Room database that creates the file DAO on first use and registers fifteen tables with
 * an invalidation tracker. clearAllTables empties those same fifteen tables in one transaction,
 * then runs a write-ahead-log checkpoint and VACUUM. createOpenHelper builds the SQLite open
 * helper from the Room configuration. The class declares no auto-migrations and maps each of
 * fifteen DAO classes to an empty list of type converters. Static accessors give code outside an
 * instance access to the inherited callback list and database field.
 */
package com.garlano.mytunerlib;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.r;

import com.garlano.mytunerlib.core.database.NavigationDaoImpl;
import com.garlano.mytunerlib.db.equalizer.EqualizerDaoImpl;
import com.garlano.mytunerlib.db.tables.TrafficDao;
import com.garlano.mytunerlib.db.suppress.SuppressDaoImpl;
import com.garlano.mytunerlib.database.RadioDao;
import com.garlano.mytunerlib.database.exceptions.ExceptionsDao;
import com.garlano.mytunerlib.homescreen.HomeScreenDao;
import com.garlano.mytunerlib.circuit.dao.CircuitDao;
import com.garlano.mytunerlib.circuit.dao.sequence.SequenceDao;
import com.garlano.mytunerlib.prefs.StoreDao;
import com.garlano.mytunerlib.file.dao.CountryDao;
import com.garlano.mytunerlib.file.dao.FileDao;
import com.garlano.mytunerlib.file.dao.StartDao;
import com.garlano.mytunerlib.item.ItemDaoImpl;
import com.garlano.mytunerlib.settings2.SettingsDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TunesDatabase_Impl extends TunesDatabase {
  /**
   * Holds the single FileDao created by fileDao(). It is volatile so that a thread taking the
   * unlocked fast path sees an instance that is fully published.
   */
  public volatile FileDao _fileDao;

  public volatile CountryDao _countryDao;

  public volatile StartDao _startDao;

  public volatile StoreDao _storeDao;

  public volatile ExceptionsDao _exceptionsDao;

  public volatile RadioDao _radioDao;

  public volatile SequenceDao _sequenceDao;

  public volatile SuppressDaoImpl _suppressDao;

  public volatile EqualizerDaoImpl _equalizerDao;

  public volatile TrafficDao _trafficDao;

  public volatile CircuitDao _circuitDao;

  public volatile HomeScreenDao _homeScreenDao;

  public volatile SettingsDao _settingsDao;

  public volatile ItemDaoImpl _itemDao;

  public volatile NavigationDaoImpl _navigationDao;

  // Accessors used by the open helper delegate
  public static List getCallbacks(TunesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Every accessor in this group returns the same inherited mCallbacks list, so callers share one
   * list whichever name they use.
   */
  public static List callbackList(TunesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List currentCallbacks(TunesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List registeredCallbacks(TunesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List databaseCallbacks(TunesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List roomCallbacks(TunesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List openHelperCallbacks(TunesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksOf(TunesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Lets static code outside an instance method assign the inherited mDatabase field.
   */
  public static void setDatabase(TunesDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List openCallbacks(TunesDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final FileDao fileDao() {
    // Double-checked locking. The fast path reads the volatile field without a lock. On a miss,
    // the check is repeated under the instance monitor, so threads that race still create at most
    // one FileDao.
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao(this);
        }
        return _fileDao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
    // Room's assertNotMainThread rejects calls made on the main thread, so this method must be
    // called from a background thread.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the deletes back, so no table is left partly cleared.
      beginTransaction();
      _db.execSQL("DELETE FROM `file`");
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `start`");
      _db.execSQL("DELETE FROM `store`");
      _db.execSQL("DELETE FROM `exceptions`");
      _db.execSQL("DELETE FROM `radio`");
      _db.execSQL("DELETE FROM `sequence`");
      _db.execSQL("DELETE FROM `suppress`");
      _db.execSQL("DELETE FROM `equalizer`");
      _db.execSQL("DELETE FROM `traffic`");
      _db.execSQL("DELETE FROM `circuit`");
      _db.execSQL("DELETE FROM `home_screen`");
      _db.execSQL("DELETE FROM `settings`");
      // Both the delete list and the invalidation tracker include a table named dub even though no
      // DAO has that name. Keep the two lists in step when tables change.
      _db.execSQL("DELETE FROM `dub`");
      _db.execSQL("DELETE FROM `navigation`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped when an outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the real tables, because queries observing any other table get no
    // change notifications. There are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file","countries","start","store","exceptions","radio","sequence","suppress","equalizer","traffic","circuit","home_screen","settings","dub","navigation");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room's open callback is built from the configuration, a delegate that wraps this instance,
    // and two fixed hash strings.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new r(this), "c2860b2969baa8cc304d6ed057c4b34c", "a0b40bf324fac14473eb87d5a701bc08");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context,
        configuration.name, _openCallback, false, false);
    // The configuration's factory chooses the SQLite implementation, so this class makes no
    // assumption about which open helper it receives.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are declared, so any schema change needs a manually supplied
    // Migration.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // Each DAO is registered with an empty converter list, meaning none of them needs a type
    // converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileDao.class, Collections.emptyList());
    _typeConvertersMap.put(CountryDao.class, Collections.emptyList());
    _typeConvertersMap.put(StartDao.class, Collections.emptyList());
    _typeConvertersMap.put(StoreDao.class, Collections.emptyList());
    _typeConvertersMap.put(ExceptionsDao.class, Collections.emptyList());
    _typeConvertersMap.put(RadioDao.class, Collections.emptyList());
    _typeConvertersMap.put(SequenceDao.class, Collections.emptyList());
    _typeConvertersMap.put(SuppressDaoImpl.class, Collections.emptyList());
    _typeConvertersMap.put(EqualizerDaoImpl.class, Collections.emptyList());
    _typeConvertersMap.put(TrafficDao.class, Collections.emptyList());
    _typeConvertersMap.put(CircuitDao.class, Collections.emptyList());
    _typeConvertersMap.put(HomeScreenDao.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(ItemDaoImpl.class, Collections.emptyList());
    _typeConvertersMap.put(NavigationDaoImpl.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
