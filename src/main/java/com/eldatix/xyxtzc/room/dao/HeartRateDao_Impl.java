/*
 * Stores and reads heart-rate readings in the HeartRate table of a Room database, each row holding
 * an id, a heart rate, a measure time and an edit time. Writes go through three statement adapters
 * that the constructor builds once and that bind values from the entity getters. Insert, delete
 * and update each wrap their adapter in a transaction, so one call either commits as a whole or
 * rolls back. Reads run a SQL query, find the four columns by name and build a HeartRate from each
 * row, then close the cursor and release the pooled query whether or not reading fails. Every
 * method blocks, and each one checks that it is not called from inside a suspending transaction.
 */
package com.eldatix.xyxtzc.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldatix.xyxtzc.room.bean.HeartRate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HeartRateDao_Impl implements HeartRateDao {
  /**
   * Shared by the three adapters and every query below; each operation opens its transaction or
   * cursor on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HeartRate> __insertionAdapterOfHeartRate;

  private final EntityDeletionOrUpdateAdapter<HeartRate> __deletionAdapterOfHeartRate;

  private final EntityDeletionOrUpdateAdapter<HeartRate> __updateAdapterOfHeartRate;

  public HeartRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRate = new EntityInsertionAdapter<HeartRate>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with the default 0 id gets its key
        // from the table instead of being stored as row 0. OR ABORT makes a constraint clash, such
        // as a duplicate id, throw and undo the statement.
        return "INSERT OR ABORT INTO `HeartRate` (`id`,`heart_rate`,`measure_time`,`edit_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRate entity) {
        // The binding order must match the column list above: id, heart_rate, measure_time and
        // edit_time go to slots 1 to 4.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getHeartRate());
        stmt.bindLong(3, entity.getMeasureTime());
        stmt.bindLong(4, entity.getEditTime());
      }
    };
    this.__deletionAdapterOfHeartRate = new EntityDeletionOrUpdateAdapter<HeartRate>(__db) {
      @Override
      public String createQuery() {
        // Only the id selects the row, so the other fields of the passed entity are ignored, and
        // an id with no row deletes nothing.
        return "DELETE FROM `HeartRate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRate entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfHeartRate = new EntityDeletionOrUpdateAdapter<HeartRate>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `HeartRate` SET `id` = ?,`heart_rate` = ?,`measure_time` = ?,`edit_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRate entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getHeartRate());
        stmt.bindLong(3, entity.getMeasureTime());
        stmt.bindLong(4, entity.getEditTime());
        // Slot 5 binds the id again for the WHERE clause, so rows are matched by their current id,
        // and an entity whose id is absent changes nothing.
        stmt.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void insert(final HeartRate... heartRates) {
    __db.assertNotSuspendingTransaction();
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    // Inserting three readings where the second clashes therefore leaves none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeartRate.insert(heartRates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HeartRate heartRate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHeartRate.handle(heartRate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HeartRate... heartRates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is bound and run in turn inside the same transaction, and the count of changed
      // rows is not passed back to the caller.
      __updateAdapterOfHeartRate.handleMultiple(heartRates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HeartRate findById(final int id) {
    // The id is the only bound argument, and the method returns the first matching row, or null
    // when no row matches.
    final String _sql = "SELECT * FROM HeartRate WHERE id LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so a missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      final HeartRate _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        final long _tmpMeasureTime;
        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _result = new HeartRate(_tmpId,_tmpHeartRate,_tmpMeasureTime,_tmpEditTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement goes back to Room's pool even when reading throws,
      // so the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRate> queryAll() {
    final String _sql = "SELECT * FROM HeartRate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      // The list is sized to the row count, and an empty table gives an empty list, never null.
      final List<HeartRate> _result = new ArrayList<HeartRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        final long _tmpMeasureTime;
        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item = new HeartRate(_tmpId,_tmpHeartRate,_tmpMeasureTime,_tmpEditTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRate> queryOrderByMeasureTime() {
    // Newest readings come first, by descending measure_time; rows with equal times keep whatever
    // order SQLite returns.
    final String _sql = "SELECT * FROM HeartRate order by measure_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      final List<HeartRate> _result = new ArrayList<HeartRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        final long _tmpMeasureTime;
        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item = new HeartRate(_tmpId,_tmpHeartRate,_tmpMeasureTime,_tmpEditTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRate> queryOrderByMeasureTimeLast() {
    // limit 1 leaves the list holding only the latest reading by measure_time, or empty when the
    // table has no rows.
    final String _sql = "SELECT * FROM HeartRate order by measure_time DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      final List<HeartRate> _result = new ArrayList<HeartRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRate _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        final long _tmpMeasureTime;
        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item = new HeartRate(_tmpId,_tmpHeartRate,_tmpMeasureTime,_tmpEditTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to a primitive long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
