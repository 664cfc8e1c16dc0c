/*
 * Supplies a parameterless statement that removes the single search history row with the lowest
 * id, used by the DAO's deleteOldest.
 */
package li.yapp.sdk.features.freelayout.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchBarHistoryDeleteOldestQuery extends SharedSQLiteStatement {
	public SearchBarHistoryDeleteOldestQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// With ids 4, 8 and 12, the subquery picks 4 and only that row is deleted; on an empty
		// table the subquery is empty and nothing is removed.
		final String _query = "DELETE FROM SearchBarHistory WHERE id IN (SELECT id FROM SearchBarHistory ORDER BY id ASC LIMIT 1)";
		return _query;
	}
}
