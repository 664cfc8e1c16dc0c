/*
 * Supplies the SQL that clears the search history table; the DAO's deleteAll borrows the compiled
 * statement and returns it on each run.
 */
package li.yapp.sdk.features.freelayout.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchBarHistoryDeleteAllQuery extends SharedSQLiteStatement {
	public SearchBarHistoryDeleteAllQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// No WHERE clause and no parameters, so every row is removed.
		final String _query = "DELETE FROM SearchBarHistory";
		return _query;
	}
}
