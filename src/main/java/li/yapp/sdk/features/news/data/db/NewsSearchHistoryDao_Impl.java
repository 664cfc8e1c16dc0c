/*
 * Implements NewsSearchHistoryDao on a RoomDatabase with suspend-style methods. Each method takes
 * a Kotlin Continuation and hands its work to CoroutinesRoom.execute. Writes go through the insert
 * and delete adapters or the two shared statements, each wrapped in its own transaction. Reads
 * bind their arguments to a RoomSQLiteQuery and turn the cursor into an Integer or a list of
 * NewsSearchHistory. Each read closes the cursor and releases the query in a finally block.
 */
package li.yapp.sdk.features.news.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class NewsSearchHistoryDao_Impl implements NewsSearchHistoryDao {
  /**
   * Every adapter and statement built in the constructor is tied to this database, and all
   * transactions and queries here run on it.
   */
  public final RoomDatabase database;

  public final NewsSearchHistoryInsertAdapter insertAdapter;

  public final NewsSearchHistoryDeleteAdapter deleteAdapter;

  /**
   * The two shared statements are handed out by acquire(). Each must be given back with release()
   * after use, as deleteOldest and deleteAll do in their finally blocks.
   */
  public final DeleteOldestQuery deleteOldestQuery;

  public final DeleteAllQuery deleteAllQuery;

  public NewsSearchHistoryDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new NewsSearchHistoryInsertAdapter(database);
    this.deleteAdapter = new NewsSearchHistoryDeleteAdapter(database);
    this.deleteOldestQuery = new DeleteOldestQuery(database);
    this.deleteAllQuery = new DeleteAllQuery(database);
  }

  @Override
  public Object insert(final NewsSearchHistory history, Continuation<? super Unit> continuation) {
    // Passing true tells CoroutinesRoom the block is transactional. The begin,
    // setTransactionSuccessful and end sequence commits the insert only if insertAdapter returns
    // normally; otherwise endTransaction rolls it back.
    return CoroutinesRoom.execute(database, true, () -> {
      database.beginTransaction();
      try {
        // Because the statement uses OR ABORT, a history whose nonzero id already exists makes
        // this throw. The finally block still ends the transaction, and the exception reaches the
        // continuation.
        insertAdapter.insert(history);
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object delete(final NewsSearchHistory history, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, () -> {
      database.beginTransaction();
      try {
        // Rows are matched by id only, so a history with a stale url or title still removes the
        // stored row. An id with no row deletes nothing and raises no error.
        deleteAdapter.handle(history);
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object deleteOldest(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, () -> {
      // The statement is acquired before the transaction starts and released only after
      // endTransaction. It therefore goes back to the pool only once the transaction is finished.
      final SupportSQLiteStatement _stmt = deleteOldestQuery.acquire();
      database.beginTransaction();
      try {
        // The count of removed rows is discarded, so callers cannot tell whether a row existed.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
        deleteOldestQuery.release(_stmt);
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, () -> {
      // Follows the same acquire, transaction and release order as deleteOldest, using
      // DeleteAllQuery's statement.
      final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
        deleteAllQuery.release(_stmt);
      }
    }, continuation);
  }

  @Override
  public Object getRecordCount(Continuation<? super Integer> continuation) {
    // The query is acquired with zero bind arguments before execution. The cancellation signal
    // lets CoroutinesRoom abort the read if the coroutine is cancelled.
    final String _sql = "SELECT Count(*) FROM NewsSearchHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false runs the read without a transaction wrapper.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final Integer _result;
        // COUNT(*) returns exactly one row even for an empty table, for example a single row
        // holding 0 that getInt(0) reads. The else branch only guards against a cursor with no
        // rows.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(0);
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, continuation);
  }

  @Override
  public Object getAllByUrlAndTitle(final String url, final String title,
      Continuation<? super List<NewsSearchHistory>> continuation) {
    // Both arguments are compared with =. A null url or title therefore binds NULL, which under
    // SQL comparison rules matches no row and gives an empty list.
    final String _sql = "SELECT * FROM NewsSearchHistory WHERE url = ? AND title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions are 1-based and follow the order of the ? marks.
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop. A column missing from the
        // result makes the lookup throw.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
        // The list is sized from the cursor's row count. When no rows match, the result is an
        // empty list, not null.
        final List<NewsSearchHistory> _result = new ArrayList<NewsSearchHistory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NewsSearchHistory _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpUrl;
          // Each text column turns SQL NULL into Java null rather than an empty string.
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpImageURL;
          if (_cursor.isNull(_cursorIndexOfImageURL)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          }
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          // Constructor arguments follow the order id, url, title, image url, link, the same as
          // the insert adapter's column order.
          _item = new NewsSearchHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpImageURL,_tmpLink);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, continuation);
  }

  @Override
  public Object getAllByUrl(final String url, Continuation<? super List<NewsSearchHistory>> continuation) {
    // Uses the same row mapping as getAllByUrlAndTitle, but returns rows newest id first. For
    // example, ids 3, 7 and 5 stored for one url come back as 7, 5, 3.
    final String _sql = "SELECT * FROM NewsSearchHistory WHERE url = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, which never equals a stored value, so the result is an empty list.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
        final List<NewsSearchHistory> _result = new ArrayList<NewsSearchHistory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final NewsSearchHistory _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpImageURL;
          if (_cursor.isNull(_cursorIndexOfImageURL)) {
            _tmpImageURL = null;
          } else {
            _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
          }
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          _item = new NewsSearchHistory(_tmpId,_tmpUrl,_tmpTitle,_tmpImageURL,_tmpLink);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, continuation);
  }

  /**
   * No type converters are needed, since every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
