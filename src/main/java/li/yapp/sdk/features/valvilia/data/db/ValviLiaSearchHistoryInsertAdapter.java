/*
 * Binds a ValviLiaSearchHistory's id, keyword and update time into a reusable insert statement,
 * which the DAO runs inside a transaction.
 */
package li.yapp.sdk.features.valvilia.data.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one ValviLiaSearchHistory row. The bind positions 1 to 3 must match the column order in
 * createQuery.
 */
public final class ValviLiaSearchHistoryInsertAdapter extends EntityInsertionAdapter<ValviLiaSearchHistory> {
    public ValviLiaSearchHistoryInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final ValviLiaSearchHistory entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKeyword() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getKeyword());
        }
        statement.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than as the number 0. Under OR REPLACE, a
        // row whose key already exists is overwritten instead of the insert failing.
        return "INSERT OR REPLACE INTO `ValviLiaSearchHistory` (`id`,`keyword`,`updated_at`) VALUES (nullif(?, 0),?,?)";
    }
}
