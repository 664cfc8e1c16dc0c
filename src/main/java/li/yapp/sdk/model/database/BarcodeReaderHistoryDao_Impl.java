/*
 * Stores and reads barcode reader history rows, each an id, a completion text and a result text,
 * in a Room database table. The constructor prepares one insert adapter and two shared delete
 * statements, all bound to the same RoomDatabase. Every method hands its work to
 * CoroutinesRoom.execute, so callers use it as a Kotlin suspend function. The three writes (save,
 * deleteAll, delete) open a transaction and commit only after the statement succeeds. The two
 * reads (getAll, get) run a pooled query with a cancellation signal and map each cursor row into a
 * YLBarcodeReaderHistory.
 */
package li.yapp.sdk.model.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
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

public final class BarcodeReaderHistoryDao_Impl implements BarcodeReaderHistoryDao {
  private final RoomDatabase __db;

  /**
   * Prepared once and reused by every save; it supplies the INSERT text and binds an entity's
   * three fields to it.
   */
  private final EntityInsertionAdapter<YLBarcodeReaderHistory> __insertionAdapterOfYLBarcodeReaderHistory;

  /**
   * Shared statements are acquired before use and released afterwards, as deleteAll and delete do
   * in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BarcodeReaderHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYLBarcodeReaderHistory = new EntityInsertionAdapter<YLBarcodeReaderHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than 0, so with an integer primary key
        // SQLite assigns a fresh rowid. OR ABORT makes an insert whose id already exists fail with
        // an exception instead of overwriting the old row.
        return "INSERT OR ABORT INTO `BarcodeReaderHistory` (`id`,`completion`,`result`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          final YLBarcodeReaderHistory entity) {
        statement.bindLong(1, entity.getId());
        // Null fields are bound explicitly as SQL NULL, so completion and result may be absent on
        // an entity.
        if (entity.getCompletion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCompletion());
        }
        if (entity.getResult() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getResult());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BarcodeReaderHistory";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BarcodeReaderHistory WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * The Object return follows the Kotlin suspend convention: the outcome reaches the caller
   * through $completion. The true flag tells Room that the block runs in a transaction.
   */
  @Override
  public Object save(final YLBarcodeReaderHistory history,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, for example on an id clash, setTransactionSuccessful is skipped and
        // endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfYLBarcodeReaderHistory.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in finally after the transaction ends, so it is handed back
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens. An id with no matching row deletes nothing
        // and the transaction still commits.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(
      final Continuation<? super List<YLBarcodeReaderHistory>> $completion) {
    // Acquired with room for 0 arguments. It must be released, which the finally block below does
    // after the cursor is closed.
    final String _sql = "SELECT * FROM BarcodeReaderHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query if the calling coroutine is cancelled. Reads pass false,
    // so no transaction is opened.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<YLBarcodeReaderHistory>>() {
      @Override
      public List<YLBarcodeReaderHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once per query, and a missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "completion");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          // Sized to the row count. An empty table gives an empty list, not null.
          final List<YLBarcodeReaderHistory> _result = new ArrayList<YLBarcodeReaderHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YLBarcodeReaderHistory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCompletion;
            // Each nullable column is checked first, so SQL NULL is carried into the entity as
            // Java null.
            if (_cursor.isNull(_cursorIndexOfCompletion)) {
              _tmpCompletion = null;
            } else {
              _tmpCompletion = _cursor.getString(_cursorIndexOfCompletion);
            }
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            _item = new YLBarcodeReaderHistory(_tmpId,_tmpCompletion,_tmpResult);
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
  public Object get(final String completion,
      final Continuation<? super List<YLBarcodeReaderHistory>> $completion) {
    // Matching rows come back with the highest id first.
    final String _sql = "SELECT * FROM BarcodeReaderHistory WHERE completion = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null completion binds NULL. In SQL `completion = NULL` is never true, so get(null) returns
    // an empty list even when rows have a null completion.
    if (completion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, completion);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<YLBarcodeReaderHistory>>() {
      @Override
      public List<YLBarcodeReaderHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompletion = CursorUtil.getColumnIndexOrThrow(_cursor, "completion");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final List<YLBarcodeReaderHistory> _result = new ArrayList<YLBarcodeReaderHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YLBarcodeReaderHistory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCompletion;
            if (_cursor.isNull(_cursorIndexOfCompletion)) {
              _tmpCompletion = null;
            } else {
              _tmpCompletion = _cursor.getString(_cursorIndexOfCompletion);
            }
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            _item = new YLBarcodeReaderHistory(_tmpId,_tmpCompletion,_tmpResult);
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

  /**
   * No classes are needed: every column maps straight to int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
