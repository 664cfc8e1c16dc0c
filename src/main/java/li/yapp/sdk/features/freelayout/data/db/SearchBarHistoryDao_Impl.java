/*
 * Implements the search bar history DAO over Room, returning each operation as a suspend result
 * through CoroutinesRoom.execute. Reads build a RoomSQLiteQuery, run it outside a transaction and
 * map cursor rows to SearchBarHistory. Writes run inside a transaction through the adapters and
 * shared statements that the constructor creates once against the same database. Every cursor,
 * pooled query and borrowed statement is released in a finally block, so a failing query does not
 * leak it.
 */
package li.yapp.sdk.features.freelayout.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class SearchBarHistoryDao_Impl implements SearchBarHistoryDao {
	/**
	 * Shared by every adapter and statement; all queries and transactions go through this one
	 * database.
	 */
	public final RoomDatabase database;

	public final SearchBarHistoryInsertAdapter insertAdapter;

	public final SearchBarHistoryDeleteAdapter deleteAdapter;

	/**
	 * Reuses one compiled statement between calls through acquire and release.
	 */
	public final SearchBarHistoryDeleteOldestQuery deleteOldestStatement;

	public final SearchBarHistoryDeleteAllQuery deleteAllStatement;

	public SearchBarHistoryDao_Impl(RoomDatabase database) {
		this.database = database;
		this.insertAdapter = new SearchBarHistoryInsertAdapter(database);
		this.deleteAdapter = new SearchBarHistoryDeleteAdapter(database);
		this.deleteOldestStatement = new SearchBarHistoryDeleteOldestQuery(database);
		this.deleteAllStatement = new SearchBarHistoryDeleteAllQuery(database);
	}

	/**
	 * Empty because every column is read and bound as an int or a string.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Object getRecordCount(Continuation<? super Integer> continuation) {
		final String query = "SELECT Count(*) FROM SearchBarHistory";
		// The query has no bind arguments, and the pooled query object is released in the finally
		// below.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 0);
		final CancellationSignal cancellationSignal = new CancellationSignal();
		// False runs the read outside a transaction, and the cancellation signal lets a cancelled
		// coroutine stop the query.
		return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				final Cursor _cursor = DBUtil.query(database, statement, false, null
				);
				try {
					final Integer _result;
					// COUNT(*) returns one row, but an empty cursor would still yield 0 instead of
					// failing.
					if (_cursor.moveToFirst()) {
						_result = _cursor.getInt(0);
					} else {
						_result = 0;
					}
					return _result;
				} finally {
					_cursor.close();
					statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public Object insert(SearchBarHistory searchBarHistory,
			Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// The insert commits only if the adapter returns normally; if it throws,
				// endTransaction runs without a success mark and nothing is committed.
				database.beginTransaction();
				try {
					insertAdapter.insert(searchBarHistory);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object delete(SearchBarHistory searchBarHistory,
			Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				database.beginTransaction();
				try {
					// The adapter binds only the entity's id, so just the row with that id is
					// removed; an id with no row deletes nothing and raises no error.
					deleteAdapter.handle(searchBarHistory);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object deleteOldest(Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// The statement is acquired before the transaction and released after it ends, so
				// the shared statement is freed even if the update throws.
				final SupportSQLiteStatement _stmt = deleteOldestStatement.acquire();
				database.beginTransaction();
				try {
					// Removes at most one row, the one with the lowest id; on an empty table
					// nothing happens.
					_stmt.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
					deleteOldestStatement.release(_stmt);
				}
			}
		}, continuation);
	}

	@Override
	public Object deleteAll(Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
				database.beginTransaction();
				try {
					// Empties the whole table.
					_stmt.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
					deleteAllStatement.release(_stmt);
				}
			}
		}, continuation);
	}

	@Override
	public Object getAllByUrl(String url,
			Continuation<? super List<SearchBarHistory>> continuation) {
		// Rows come back with the highest id first, so ids 3, 5 and 9 are returned as 9, 5 and 3.
		final String query = "SELECT * FROM SearchBarHistory WHERE url = ? ORDER BY id DESC";
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
		// A null url binds SQL NULL, and since url = NULL is never true in SQL, a null url returns
		// an empty list.
		if (url == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, url);
		}
		final CancellationSignal cancellationSignal = new CancellationSignal();
		return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<SearchBarHistory>>() {
			@Override
			public List<SearchBarHistory> call() throws Exception {
				final Cursor _cursor = DBUtil.query(database, statement, false, null
				);
				try {
					// Column indexes are looked up by name once, and a missing column throws, so
					// the loop below can read by index.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
					final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
					// Sized to the row count so the list does not grow while rows are added.
					final List<SearchBarHistory> _result = new ArrayList<SearchBarHistory>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final SearchBarHistory _item;
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						final String _tmpUrl;
						// A NULL column maps to a null field rather than being read as a string.
						if (_cursor.isNull(_cursorIndexOfUrl)) {
							_tmpUrl = null;
						} else {
							_tmpUrl = _cursor.getString(_cursorIndexOfUrl);
						}
						final String _tmpKeyword;
						if (_cursor.isNull(_cursorIndexOfKeyword)) {
							_tmpKeyword = null;
						} else {
							_tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
						}
						_item = new SearchBarHistory(_tmpId,_tmpUrl,_tmpKeyword);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
					statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public Object getAllByUrlAndKeyword(String url, String keyword,
			Continuation<? super List<SearchBarHistory>> continuation) {
		// There is no ORDER BY here, so rows come in whatever order SQLite returns them.
		final String query = "SELECT * FROM SearchBarHistory WHERE url = ? AND keyword = ?";
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 2);
		if (url == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, url);
		}
		// As with url, a null keyword binds NULL and matches no rows.
		if (keyword == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, keyword);
		}
		final CancellationSignal cancellationSignal = new CancellationSignal();
		return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<SearchBarHistory>>() {
			@Override
			public List<SearchBarHistory> call() throws Exception {
				final Cursor _cursor = DBUtil.query(database, statement, false, null
				);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
					final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
					final List<SearchBarHistory> _result = new ArrayList<SearchBarHistory>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final SearchBarHistory _item;
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						final String _tmpUrl;
						if (_cursor.isNull(_cursorIndexOfUrl)) {
							_tmpUrl = null;
						} else {
							_tmpUrl = _cursor.getString(_cursorIndexOfUrl);
						}
						final String _tmpKeyword;
						if (_cursor.isNull(_cursorIndexOfKeyword)) {
							_tmpKeyword = null;
						} else {
							_tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
						}
						_item = new SearchBarHistory(_tmpId,_tmpUrl,_tmpKeyword);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
					statement.release();
				}
			}
		}, continuation);
	}
}
