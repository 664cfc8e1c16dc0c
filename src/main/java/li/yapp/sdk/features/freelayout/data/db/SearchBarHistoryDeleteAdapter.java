/*
 * Deletes one SearchBarHistory row by primary key for the DAO's delete call: createQuery gives the
 * statement, and bind fills its single parameter from the entity's id.
 */
package li.yapp.sdk.features.freelayout.data.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchBarHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<SearchBarHistory> {
	public SearchBarHistoryDeleteAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `SearchBarHistory` WHERE `id` = ?";
	}

	@Override
	public final void bind(SupportSQLiteStatement stmt, SearchBarHistory entity) {
		// Only the id is bound and url and keyword are ignored, so an entity with id 7 deletes the
		// row whose id is 7.
		stmt.bindLong(1, entity.getId());
	}
}
