/*
 * Carries out BloodSugarDao in the same way as BloodPressureDao_Impl, with mmol as the one REAL
 * column, read and written as a double. Writes run in one transaction per call, and reads build a
 * new BloodSugar per row through the shared query helper.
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

import com.eldatix.xyxtzc.room.bean.BloodSugar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the BloodSugar table, in the form of HeartRateDao_Impl.
 */
public final class BloodSugarDao_Impl implements BloodSugarDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BloodSugar> __insertionAdapterOfBloodSugar;

  private final EntityDeletionOrUpdateAdapter<BloodSugar> __deletionAdapterOfBloodSugar;

  private final EntityDeletionOrUpdateAdapter<BloodSugar> __updateAdapterOfBloodSugar;

  public BloodSugarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodSugar = new EntityInsertionAdapter<BloodSugar>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite picks the id; for example, two new
        // entities with id 0 inserted together into a fresh table get ids 1 and 2.
        return "INSERT OR ABORT INTO `BloodSugar` (`id`,`mmol`,`measure_time`,`edit_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodSugar entity) {
        stmt.bindLong(1, entity.getId());
        // mmol is bound as a double, so a value such as 5.6 is stored as 5.6 in the REAL column.
        stmt.bindDouble(2, entity.getMmol());
        stmt.bindLong(3, entity.getMeasureTime());
        stmt.bindLong(4, entity.getEditTime());
      }
    };
    this.__deletionAdapterOfBloodSugar = new EntityDeletionOrUpdateAdapter<BloodSugar>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so stale mmol or time values in the entity do not matter.
        return "DELETE FROM `BloodSugar` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodSugar entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBloodSugar = new EntityDeletionOrUpdateAdapter<BloodSugar>(__db) {
      @Override
      public String createQuery() {
        // The fifth parameter repeats the id for the WHERE clause, so the row is found and kept
        // under the same id.
        return "UPDATE OR ABORT `BloodSugar` SET `id` = ?,`mmol` = ?,`measure_time` = ?,`edit_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodSugar entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindDouble(2, entity.getMmol());
        stmt.bindLong(3, entity.getMeasureTime());
        stmt.bindLong(4, entity.getEditTime());
        stmt.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void insert(final BloodSugar... bloodSugars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If one entity aborts, the exception skips setTransactionSuccessful and the whole batch is
      // rolled back.
      __insertionAdapterOfBloodSugar.insert(bloodSugars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BloodSugar bloodSugar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBloodSugar.handle(bloodSugar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BloodSugar... bloodSugars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities whose id has no row are passed over without error.
      __updateAdapterOfBloodSugar.handleMultiple(bloodSugars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BloodSugar> queryOrderByMeasureTime() {
    final String _sql = "SELECT * FROM BloodSugar order by measure_time DESC";
    return query(_sql);
  }

  @Override
  public List<BloodSugar> queryOrderByMeasureTimeLast() {
    final String _sql = "SELECT * FROM BloodSugar order by measure_time DESC limit 1";
    // Uses the same helper as the full list; limit 1 keeps at most the newest row.
    return query(_sql);
  }

  private List<BloodSugar> query(final String _sql) {
    // There are no bound arguments; the pooled statement is handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name, so column order in the table does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMmol = CursorUtil.getColumnIndexOrThrow(_cursor, "mmol");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      final List<BloodSugar> _result = new ArrayList<BloodSugar>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodSugar _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final double _tmpMmol;
        // Read as a double to match the REAL column and the bindDouble calls above.
        _tmpMmol = _cursor.getDouble(_cursorIndexOfMmol);
        final long _tmpMeasureTime;
        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        // The row is copied into a new entity, and the cursor is not kept past this method.
        _item = new BloodSugar(_tmpId,_tmpMmol,_tmpMeasureTime,_tmpEditTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor and the statement are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // A long id, a double and two long times need no type converters.
    return Collections.emptyList();
  }
}
