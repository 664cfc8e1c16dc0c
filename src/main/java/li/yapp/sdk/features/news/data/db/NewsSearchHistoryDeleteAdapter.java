/*
 * Deletes one NewsSearchHistory row by primary key. The DAO's delete calls handle(), which binds
 * the entity through bind() to the statement from createQuery() and runs it.
 */
package li.yapp.sdk.features.news.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewsSearchHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<NewsSearchHistory> {
  public NewsSearchHistoryDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `NewsSearchHistory` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final NewsSearchHistory value) {
    // Only the id is bound, so the other fields play no part in choosing the row.
    statement.bindLong(1, value.getId());
  }
}
