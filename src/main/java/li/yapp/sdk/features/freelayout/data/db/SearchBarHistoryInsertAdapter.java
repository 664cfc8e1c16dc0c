/*
 * Turns a SearchBarHistory into an insert of its id, url and keyword: Room compiles the SQL from
 * createQuery and calls bind for each entity inserted.
 */
package li.yapp.sdk.features.freelayout.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchBarHistoryInsertAdapter extends EntityInsertionAdapter<SearchBarHistory> {
	public SearchBarHistoryInsertAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// nullif turns an id of 0 into NULL so SQLite assigns a new id, while a nonzero id is
		// stored as given; OR ABORT makes a clash with an existing id throw, so the DAO's
		// transaction is not committed.
		return "INSERT OR ABORT INTO `SearchBarHistory` (`id`,`url`,`keyword`) VALUES (nullif(?, 0),?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement stmt, SearchBarHistory entity) {
		// The id is bound as a long, and 0 stands for a new row because of the nullif in the
		// query.
		stmt.bindLong(1, entity.getId());
		// A null url or keyword binds SQL NULL instead of failing.
		if (entity.getUrl() == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, entity.getUrl());
		}
		if (entity.getKeyword() == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindString(3, entity.getKeyword());
		}
	}
}
