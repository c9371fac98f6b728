/*
 * Builds the SQLite schema for the three tables and hands out one lazily made DAO per table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and opens the tables.
 * onOpen stores the database and starts the invalidation tracker over the same three table names.
 * clearAllTables empties all three tables in one transaction, off the main thread.
 */
package com.eldatix.xyxtzc.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.eldatix.xyxtzc.room.dao.BloodPressureDao;
import com.eldatix.xyxtzc.room.dao.BloodPressureDao_Impl;
import com.eldatix.xyxtzc.room.dao.BloodSugarDao;
import com.eldatix.xyxtzc.room.dao.BloodSugarDao_Impl;
import com.eldatix.xyxtzc.room.dao.HeartRateDao;
import com.eldatix.xyxtzc.room.dao.HeartRateDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The AppDataBase that Room.databaseBuilder loads by name: the three tables of room/bean, version 1.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * volatile, so the unlocked null check in heartRateDao sees a DAO only once it is fully built;
   * the other two DAO fields work the same way.
   */
  private volatile HeartRateDao _heartRateDao;

  private volatile BloodPressureDao _bloodPressureDao;

  private volatile BloodSugarDao _bloodSugarDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the version in AppDataBase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each id is an AUTOINCREMENT key, so an insert that passes NULL for it gets an id larger
        // than any used before. The times are stored as whole numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HeartRate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `heart_rate` INTEGER NOT NULL, `measure_time` INTEGER NOT NULL, `edit_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BloodPressure` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `systolic` INTEGER NOT NULL, `diastolic` INTEGER NOT NULL, `pulse` INTEGER NOT NULL, `measure_time` INTEGER NOT NULL, `edit_time` INTEGER NOT NULL)");
        // mmol is REAL, the only fractional column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BloodSugar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mmol` REAL NOT NULL, `measure_time` INTEGER NOT NULL, `edit_time` INTEGER NOT NULL)");
      }

      // Drops all three tables so that createAllTables can rebuild them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `HeartRate`");
        _db.execSQL("DROP TABLE IF EXISTS `BloodPressure`");
        _db.execSQL("DROP TABLE IF EXISTS `BloodSugar`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      // Keeps the opened database and starts change tracking, so observers of the three tables are
      // told when rows change.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "8fb3efb4ff6a213b3b51c00a87f3a424", "8fb3efb4ff6a213b3b51c00a87f3a424");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is built by the factory given in the configuration, under the configured file
    // name.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "HeartRate", "BloodPressure", "BloodSugar");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back,
      // leaving all three tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HeartRate`");
      _db.execSQL("DELETE FROM `BloodPressure`");
      _db.execSQL("DELETE FROM `BloodSugar`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the converters each DAO needs; BloodPressureDao_Impl and BloodSugarDao_Impl each
    // return an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodPressureDao.class, BloodPressureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodSugarDao.class, BloodSugarDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public HeartRateDao heartRateDao() {
    // Double-checked creation. If two threads both find null here, the one that enters the lock
    // second sees the DAO made by the first and returns it, so one instance is shared.
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDao_Impl(this);
        }
        return _heartRateDao;
      }
    }
  }

  @Override
  public BloodPressureDao bloodPressureDao() {
    // Same lazy, locked creation as heartRateDao, for the blood pressure DAO.
    if (_bloodPressureDao != null) {
      return _bloodPressureDao;
    } else {
      synchronized(this) {
        if(_bloodPressureDao == null) {
          _bloodPressureDao = new BloodPressureDao_Impl(this);
        }
        return _bloodPressureDao;
      }
    }
  }

  @Override
  public BloodSugarDao bloodSugarDao() {
    if (_bloodSugarDao != null) {
      return _bloodSugarDao;
    } else {
      synchronized(this) {
        if(_bloodSugarDao == null) {
          _bloodSugarDao = new BloodSugarDao_Impl(this);
        }
        return _bloodSugarDao;
      }
    }
  }
}
