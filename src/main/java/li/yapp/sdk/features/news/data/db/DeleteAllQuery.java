/*
 * A reusable statement that empties the NewsSearchHistory table.
 * NewsSearchHistoryDao_Impl.deleteAll acquires it, runs it inside a transaction and then releases
 * it.
 */
package li.yapp.sdk.features.news.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
  public DeleteAllQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM NewsSearchHistory";
    return _query;
  }
}
