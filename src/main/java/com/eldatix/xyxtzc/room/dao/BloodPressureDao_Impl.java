/*
 * Carries out BloodPressureDao with three statement adapters made once in the constructor and one
 * shared read helper. Insert, delete and update each run inside their own transaction, so a batch
 * commits whole or not at all. The two queries map every cursor row into a new BloodPressure. None
 * of the methods may run inside a suspending transaction.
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

import com.eldatix.xyxtzc.room.bean.BloodPressure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the BloodPressure table, in the form of HeartRateDao_Impl.
 */
public final class BloodPressureDao_Impl implements BloodPressureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BloodPressure> __insertionAdapterOfBloodPressure;

  private final EntityDeletionOrUpdateAdapter<BloodPressure> __deletionAdapterOfBloodPressure;

  private final EntityDeletionOrUpdateAdapter<BloodPressure> __updateAdapterOfBloodPressure;

  public BloodPressureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodPressure = new EntityInsertionAdapter<BloodPressure>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id;
        // for example, a new entity with id 0 in a table never written before is stored as id 1. A
        // nonzero id that is already present aborts with a constraint error.
        return "INSERT OR ABORT INTO `BloodPressure` (`id`,`systolic`,`diastolic`,`pulse`,`measure_time`,`edit_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressure entity) {
        // The bind order must follow the column list above: id, systolic, diastolic, pulse,
        // measure_time, edit_time.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSystolic());
        stmt.bindLong(3, entity.getDiastolic());
        stmt.bindLong(4, entity.getPulse());
        stmt.bindLong(5, entity.getMeasureTime());
        stmt.bindLong(6, entity.getEditTime());
      }
    };
    this.__deletionAdapterOfBloodPressure = new EntityDeletionOrUpdateAdapter<BloodPressure>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone. The entity's other fields are not compared, and an id with
        // no row deletes nothing.
        return "DELETE FROM `BloodPressure` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressure entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfBloodPressure = new EntityDeletionOrUpdateAdapter<BloodPressure>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten from the entity on the row whose id matches.
        // Parameter 7 binds that same id, so the id itself never changes.
        return "UPDATE OR ABORT `BloodPressure` SET `id` = ?,`systolic` = ?,`diastolic` = ?,`pulse` = ?,`measure_time` = ?,`edit_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodPressure entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSystolic());
        stmt.bindLong(3, entity.getDiastolic());
        stmt.bindLong(4, entity.getPulse());
        stmt.bindLong(5, entity.getMeasureTime());
        stmt.bindLong(6, entity.getEditTime());
        stmt.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public void insert(final BloodPressure... bloodPressures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With several entities, an abort on any one throws before setTransactionSuccessful, so
      // endTransaction rolls back the rows already inserted in this call.
      __insertionAdapterOfBloodPressure.insert(bloodPressures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BloodPressure bloodPressure) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBloodPressure.handle(bloodPressure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BloodPressure... bloodPressures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id; ids with no row are passed over without error.
      __updateAdapterOfBloodPressure.handleMultiple(bloodPressures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BloodPressure> queryOrderByMeasureTime() {
    final String _sql = "SELECT * FROM BloodPressure order by measure_time DESC";
    // Both queries pass a fixed SQL string to the same helper; only the limit differs.
    return query(_sql);
  }

  @Override
  public List<BloodPressure> queryOrderByMeasureTimeLast() {
    final String _sql = "SELECT * FROM BloodPressure order by measure_time DESC limit 1";
    return query(_sql);
  }

  private List<BloodPressure> query(final String _sql) {
    // The statement has no arguments; it is taken from Room's pool and returned by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
      final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
      final int _cursorIndexOfPulse = CursorUtil.getColumnIndexOrThrow(_cursor, "pulse");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_time");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
      // Sized from the row count, so the list never grows while it fills; an empty table yields an
      // empty list, not null.
      final List<BloodPressure> _result = new ArrayList<BloodPressure>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodPressure _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpSystolic;
        _tmpSystolic = _cursor.getInt(_cursorIndexOfSystolic);
        final int _tmpDiastolic;
        _tmpDiastolic = _cursor.getInt(_cursorIndexOfDiastolic);
        final int _tmpPulse;
        _tmpPulse = _cursor.getInt(_cursorIndexOfPulse);
        final long _tmpMeasureTime;
        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item = new BloodPressure(_tmpId,_tmpSystolic,_tmpDiastolic,_tmpPulse,_tmpMeasureTime,_tmpEditTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the statement in finally happens even when a column
      // lookup throws.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Read by AppDataBase_Impl.getRequiredTypeConverters; this table's columns need no type
    // converters.
    return Collections.emptyList();
  }
}
