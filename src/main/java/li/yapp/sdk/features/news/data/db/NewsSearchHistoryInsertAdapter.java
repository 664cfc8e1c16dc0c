/*
 * Writes a NewsSearchHistory as a new row. The DAO's insert calls insert(), which binds the
 * entity's five fields through bind() to the statement from createQuery(). OR ABORT makes a clash
 * with an existing id fail the statement with an exception.
 */
package li.yapp.sdk.features.news.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewsSearchHistoryInsertAdapter extends EntityInsertionAdapter<NewsSearchHistory> {
  public NewsSearchHistoryInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new id
    return "INSERT OR ABORT INTO `NewsSearchHistory` (`id`,`url`,`title`,`image_url`,`link`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final NewsSearchHistory value) {
    // A nonzero id is stored as given. For example, id 12 inserts row 12, or fails if row 12
    // already exists.
    statement.bindLong(1, value.getId());
    // Each nullable string is bound as SQL NULL rather than an empty string. Positions 2 to 5
    // follow the column list in createQuery().
    if (value.getUrl() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getUrl());
    }
    if (value.getTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getTitle());
    }
    if (value.getImageURL() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getImageURL());
    }
    if (value.getLink() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getLink());
    }
  }
}
