/*
 * Runs each search-history query or write as a suspend call on Room's coroutine executor, with the
 * result passed back through the given Continuation. Writes go through the shared adapters inside
 * a transaction. Reads bind a pooled RoomSQLiteQuery, turn each cursor row into a
 * ValviLiaSearchHistory, and then close the cursor and release the query in a finally block.
 */
package li.yapp.sdk.features.valvilia.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

/**
 * Room-backed access to the ValviLiaSearchHistory table. Every operation runs through the
 * database passed in, and the two adapters are bound to that same database.
 */
public final class ValviLiaSearchHistoryDao_Impl implements ValviLiaSearchHistoryDao {
    public final RoomDatabase database;

    public final ValviLiaSearchHistoryInsertAdapter insertAdapter;

    public final ValviLiaSearchHistoryDeleteAdapter deleteAdapter;

    public ValviLiaSearchHistoryDao_Impl(final RoomDatabase database) {
        this.database = database;
        // Both adapters are built once and bound to the same database, so every call reuses their
        // compiled statements instead of preparing new ones.
        this.insertAdapter = new ValviLiaSearchHistoryInsertAdapter(database);
        this.deleteAdapter = new ValviLiaSearchHistoryDeleteAdapter(database);
    }

    /**
     * No type converters are listed, because every column read here maps directly to a long or a
     * String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertOrUpdateHistory(final ValviLiaSearchHistory history,
            final Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the block as a transaction. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // The insert statement is INSERT OR REPLACE, so a history that collides with an
                // existing key overwrites that row instead of failing.
                insertAdapter.insert(history);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The shared DELETE statement is acquired before the transaction opens. It is released
            // in finally after endTransaction, so it goes back to the adapter even when the delete
            // throws.
            final SupportSQLiteStatement stmt = deleteAdapter.acquire();
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                deleteAdapter.release(stmt);
            }
        }, continuation);
    }

    @Override
    public Object findHistoryWithKeyword(final String keyword,
            final Continuation<? super List<ValviLiaSearchHistory>> continuation) {
        final String _sql = "SELECT * FROM ValviLiaSearchHistory WHERE keyword = ? LIMIT 1";
        // The second argument is the bind-slot count. The pooled query must be released after the
        // read, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null keyword binds SQL NULL, and keyword = NULL is never true in SQL, so that call
        // returns an empty list.
        if (keyword == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, keyword);
        }
        // The signal lets a cancelled coroutine abort the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, () -> {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                // With LIMIT 1 the list holds zero or one item, and it is empty rather than null
                // when nothing matches.
                final List<ValviLiaSearchHistory> _result = new ArrayList<ValviLiaSearchHistory>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ValviLiaSearchHistory _item;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpKeyword;
                    // Only keyword is null-checked. id and updated_at are read straight as longs.
                    if (_cursor.isNull(_cursorIndexOfKeyword)) {
                        _tmpKeyword = null;
                    } else {
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                    }
                    final long _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    _item = new ValviLiaSearchHistory(_tmpId,_tmpKeyword,_tmpUpdatedAt);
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
    public Object findLatestHistoriesOf(final int limit,
            final Continuation<? super List<ValviLiaSearchHistory>> continuation) {
        // Rows come newest first. With five rows and a limit of 3, the three largest updated_at
        // values are returned. In SQLite a negative LIMIT means no upper bound.
        final String _sql = "SELECT * FROM ValviLiaSearchHistory ORDER BY updated_at DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, limit);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, () -> {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                final List<ValviLiaSearchHistory> _result = new ArrayList<ValviLiaSearchHistory>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ValviLiaSearchHistory _item;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpKeyword;
                    if (_cursor.isNull(_cursorIndexOfKeyword)) {
                        _tmpKeyword = null;
                    } else {
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                    }
                    final long _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    _item = new ValviLiaSearchHistory(_tmpId,_tmpKeyword,_tmpUpdatedAt);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }
}
