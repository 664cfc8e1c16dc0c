/*
 * Stores rows of a JSON text and a timestamp text, keyed by a long id, in a Room table. The
 * constructor prepares three things on the same RoomDatabase: an insert adapter that replaces on
 * an id clash, a delete adapter keyed on id, and a shared statement that removes rows older than a
 * given timestamp. Each method runs through CoroutinesRoom.execute as a suspend call. Writes run
 * inside a transaction that commits only on success, while getData is a cancellable read returning
 * at most limit rows, lowest id first.
 */
package li.yapp.sdk.model.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class YappliAnalyticsDataDao_Impl implements YappliAnalyticsDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<YappliAnalyticsData> __insertionAdapterOfYappliAnalyticsData;

  private final EntityDeletionOrUpdateAdapter<YappliAnalyticsData> __deletionAdapterOfYappliAnalyticsData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDataBefore;

  public YappliAnalyticsDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYappliAnalyticsData = new EntityInsertionAdapter<YappliAnalyticsData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose id already exists deletes that row and writes the new
        // one. nullif(?, 0) sends an id of 0 as NULL, so with an integer primary key SQLite
        // assigns a new id.
        return "INSERT OR REPLACE INTO `YappliAnalyticsData` (`id`,`data_json`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          final YappliAnalyticsData entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDataJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDataJson());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTimestamp());
        }
      }
    };
    // Only the id is bound, so the entity's other fields play no part in which row is deleted.
    this.__deletionAdapterOfYappliAnalyticsData = new EntityDeletionOrUpdateAdapter<YappliAnalyticsData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `YappliAnalyticsData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          final YappliAnalyticsData entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteDataBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null baseDate yields `timestamp < NULL`, which is never true, so no rows are deleted.
        final String _query = "DELETE FROM YappliAnalyticsData WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final YappliAnalyticsData yappliAnalyticsData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A failure in insert skips setTransactionSuccessful, so endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfYappliAnalyticsData.insert(yappliAnalyticsData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final YappliAnalyticsData yappliAnalyticsData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for this entity's id. An id that is not stored removes zero
          // rows without error.
          __deletionAdapterOfYappliAnalyticsData.handle(yappliAnalyticsData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getData(final int limit,
      final Continuation<? super List<YappliAnalyticsData>> $completion) {
    // In SQLite a negative LIMIT means no limit, so getData(-1) returns every row, and getData(0)
    // returns an empty list.
    final String _sql = "SELECT * FROM YappliAnalyticsData ORDER BY id ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<YappliAnalyticsData>>() {
      @Override
      public List<YappliAnalyticsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<YappliAnalyticsData> _result = new ArrayList<YappliAnalyticsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YappliAnalyticsData _item;
            final long _tmpId;
            // The id is read as a long, matching the bindLong used by both adapters.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDataJson;
            if (_cursor.isNull(_cursorIndexOfDataJson)) {
              _tmpDataJson = null;
            } else {
              _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item = new YappliAnalyticsData(_tmpId,_tmpDataJson,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDataBefore(final String baseDate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataBefore.acquire();
        int _argIndex = 1;
        // The timestamp is bound before beginTransaction. The statement is released in finally
        // whatever the outcome.
        if (baseDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, baseDate);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDataBefore.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * No classes are needed: every column maps straight to long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
