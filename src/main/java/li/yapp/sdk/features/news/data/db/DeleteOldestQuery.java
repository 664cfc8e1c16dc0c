/*
 * A reusable statement that removes the row with the lowest id, so it deletes at most one row. On
 * an empty table it deletes nothing. NewsSearchHistoryDao_Impl.deleteOldest runs it.
 */
package li.yapp.sdk.features.news.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldestQuery extends SharedSQLiteStatement {
  public DeleteOldestQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM NewsSearchHistory WHERE id IN (SELECT id FROM NewsSearchHistory ORDER BY id ASC LIMIT 1)";
    return _query;
  }
}
