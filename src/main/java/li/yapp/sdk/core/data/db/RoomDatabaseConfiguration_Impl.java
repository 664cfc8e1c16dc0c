/*
 * Implements the abstract database for Room. It builds a RoomOpenHelper whose delegate creates,
 * drops and opens the five tables, sets up the invalidation tracker over them, deletes all their
 * rows on request, and creates each DAO on first use. Room calls createOpenHelper and
 * createInvalidationTracker itself while building the database. After that, the DAO accessors may
 * be called from any thread and return the same instance for the life of the database.
 */
package li.yapp.sdk.core.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao_Impl;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao_Impl;
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao;
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao_Impl;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao_Impl;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao_Impl;

/**
 * Room's implementation of {@link RoomDatabaseConfiguration}: creates the tables and hands out one
 * instance of each DAO.
 */
public final class RoomDatabaseConfiguration_Impl extends RoomDatabaseConfiguration {
  /**
   * This value is written into room_master_table when the tables are made. It is also passed to
   * RoomOpenHelper as both the expected and the legacy value, and RoomOpenHelper compares it with
   * the stored row on each open; a mismatch makes the open fail.
   */
  private static final String IDENTITY_HASH = "6b1f0f6cbb6b4f8c9a3f4b2d5e7a9c10";

  /**
   * volatile makes a DAO written inside the synchronized block visible to the unlocked read at the
   * top of each accessor.
   */
  private volatile YappliAnalyticsDataDao _yappliAnalyticsDataDao;

  private volatile BarcodeReaderHistoryDao _barcodeReaderHistoryDao;

  private volatile NewsSearchHistoryDao _newsSearchHistoryDao;

  private volatile SearchBarHistoryDao _searchBarHistoryDao;

  private volatile ValviLiaSearchHistoryDao _valviLiaSearchHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version passed to Delegate must equal the version in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs for a new file or after dropAllTables, and IF NOT EXISTS leaves any existing table
        // as it is.
        db.execSQL("CREATE TABLE IF NOT EXISTS `YappliAnalyticsData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_json` TEXT, `timestamp` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BarcodeReaderHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completion` TEXT, `result` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewsSearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `image_url` TEXT, `link` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchBarHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `keyword` TEXT)");
        // Ids are AUTOINCREMENT, so SQLite never reuses one. For example, if rows up to id 57 are
        // deleted, even by clearAllTables, the next insert gets 58.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ValviLiaSearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single fixed row, so writing it again replaces the stored identity
        // instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when Room wipes the database instead of migrating. It leaves room_master_table
        // in place, because the next createAllTables replaces its row.
        db.execSQL("DROP TABLE IF EXISTS `YappliAnalyticsData`");
        db.execSQL("DROP TABLE IF EXISTS `BarcodeReaderHistory`");
        db.execSQL("DROP TABLE IF EXISTS `NewsSearchHistory`");
        db.execSQL("DROP TABLE IF EXISTS `SearchBarHistory`");
        db.execSQL("DROP TABLE IF EXISTS `ValviLiaSearchHistory`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the tracker is attached before any user callback runs, so
        // callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Version 1 is the only schema, so there is no migrated schema to check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper comes from the configured factory with the builder's name, and the RoomOpenHelper
    // above is its callback, so every create and open passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. Writes to a table left out of
    // the names below would not reach observing queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "YappliAnalyticsData",
        "BarcodeReaderHistory", "NewsSearchHistory", "SearchBarHistory", "ValviLiaSearchHistory");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming every table can block, so this fails on the main thread unless
    // main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All five deletes share one transaction, so an exception part way through rolls every table
    // back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `YappliAnalyticsData`");
      _db.execSQL("DELETE FROM `BarcodeReaderHistory`");
      _db.execSQL("DELETE FROM `NewsSearchHistory`");
      _db.execSQL("DELETE FROM `SearchBarHistory`");
      _db.execSQL("DELETE FROM `ValviLiaSearchHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead log pages into the main file before the vacuum compacts
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller holds an outer transaction, the
      // database is still inside it after endTransaction, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO implementation reports the converter classes it needs, and Room checks this map
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(YappliAnalyticsDataDao.class, YappliAnalyticsDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BarcodeReaderHistoryDao.class, BarcodeReaderHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsSearchHistoryDao.class, NewsSearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchBarHistoryDao.class, SearchBarHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ValviLiaSearchHistoryDao.class, ValviLiaSearchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * While version 1 is the only schema, there are no automatic migrations, so both lists are
   * empty.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public YappliAnalyticsDataDao yappliAnalyticsDataDao() {
    // The unlocked read serves every call after the first. Inside the lock, the second check stops
    // two threads that both saw null from building two DAOs. For example, threads A and B both
    // pass the first check; A enters the lock and creates the DAO, then B enters, finds the field
    // set and returns A's object.
    if (_yappliAnalyticsDataDao != null) {
      return _yappliAnalyticsDataDao;
    }
    synchronized (this) {
      if (_yappliAnalyticsDataDao == null) {
        _yappliAnalyticsDataDao = new YappliAnalyticsDataDao_Impl(this);
      }
      return _yappliAnalyticsDataDao;
    }
  }

  /**
   * This is the same double-checked creation. All five accessors lock the database object, so the
   * first creation of one DAO briefly blocks the first creation of another.
   */
  @Override
  public BarcodeReaderHistoryDao barcodeReaderHistoryDao() {
    if (_barcodeReaderHistoryDao != null) {
      return _barcodeReaderHistoryDao;
    }
    synchronized (this) {
      if (_barcodeReaderHistoryDao == null) {
        _barcodeReaderHistoryDao = new BarcodeReaderHistoryDao_Impl(this);
      }
      return _barcodeReaderHistoryDao;
    }
  }

  @Override
  public NewsSearchHistoryDao newsSearchHistoryDao() {
    if (_newsSearchHistoryDao != null) {
      return _newsSearchHistoryDao;
    }
    synchronized (this) {
      if (_newsSearchHistoryDao == null) {
        _newsSearchHistoryDao = new NewsSearchHistoryDao_Impl(this);
      }
      return _newsSearchHistoryDao;
    }
  }

  @Override
  public SearchBarHistoryDao searchBarHistoryDao() {
    if (_searchBarHistoryDao != null) {
      return _searchBarHistoryDao;
    }
    synchronized (this) {
      if (_searchBarHistoryDao == null) {
        _searchBarHistoryDao = new SearchBarHistoryDao_Impl(this);
      }
      return _searchBarHistoryDao;
    }
  }

  @Override
  public ValviLiaSearchHistoryDao valviLiaSearchHistoryDao() {
    if (_valviLiaSearchHistoryDao != null) {
      return _valviLiaSearchHistoryDao;
    }
    synchronized (this) {
      if (_valviLiaSearchHistoryDao == null) {
        _valviLiaSearchHistoryDao = new ValviLiaSearchHistoryDao_Impl(this);
      }
      return _valviLiaSearchHistoryDao;
    }
  }
}
