/*
 * Room DAO for the timezone table, with two operations. insertZone writes a TimeZoneEntity inside
 * a write transaction and returns the row id. findZone returns the first row whose stored latitude
 * and longitude both lie within a tolerance of a point, or null if none does. Both run their work
 * through CoroutinesRoom.execute, so callers suspend until the database work finishes.
 */
package app.timezone.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import app.timezone.model.TimeZoneEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZoneLookupDaoImpl implements ZoneLookupDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TimeZoneEntity> __insertionAdapterOfTimeZoneEntity;

  public ZoneLookupDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeZoneEntity = new EntityInsertionAdapter<TimeZoneEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TimeZoneEntity entity) {
        // Binding positions follow the column order in createQuery: id, lat, lon, zone_name.
        statement.bindLong(1, entity.id);
        statement.bindDouble(2, entity.lat);
        statement.bindDouble(3, entity.lon);
        // A null zone name is stored as SQL NULL, and findZone reads it back as null.
        if (entity.zoneName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.zoneName);
        }
      }

      @Override
      public String createQuery() {
        // nullif turns an id of 0, as in a default entity, into NULL instead of storing 0. OR
        // REPLACE deletes any row that conflicts with the new one before inserting it.
        return "INSERT OR REPLACE INTO `timezone` (`id`,`lat`,`lon`,`zone_name`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
  }

  @Override
  public Object insertZone(final TimeZoneEntity zone, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // The id returned here is what insertZone resumes the caller with.
          final long _result = __insertionAdapterOfTimeZoneEntity.insertAndReturnId(zone);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction commits only if setTransactionSuccessful ran. If insertion threw, the
          // write is rolled back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findZone(final float lat, final float lon, final float latTolerance,
      final Continuation<? super TimeZoneEntity> $completion) {
    // Example: for lat 10.0, lon 20.0 and tolerance 0.5, a row at (10.3, 19.6) matches because 0.3
    // and 0.4 are both within 0.5, while a row at (10.3, 20.6) does not. With several matches and
    // no ORDER BY, the row returned is whichever SQLite yields first.
    final String _sql = "SELECT * FROM timezone WHERE ABS(lat - ?) <= ? AND ABS(lon - ?) <= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, latTolerance);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, lon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, latTolerance);
    // The signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TimeZoneEntity>() {
      @Override
      public TimeZoneEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
          final TimeZoneEntity _result;
          // With no matching row, the result is null rather than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final float _tmpLat;
            _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            final float _tmpLon;
            _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
            final String _tmpZoneName;
            if (_cursor.isNull(_cursorIndexOfZoneName)) {
              _tmpZoneName = null;
            } else {
              _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
            }
            _result = new TimeZoneEntity(_tmpId,_tmpLat,_tmpLon,_tmpZoneName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally means both happen
          // even when reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
