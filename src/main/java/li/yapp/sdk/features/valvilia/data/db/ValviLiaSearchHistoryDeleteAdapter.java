/*
 * Supplies the reusable statement that removes every ValviLiaSearchHistory row; deleteAll acquires
 * it and releases it around each run.
 */
package li.yapp.sdk.features.valvilia.data.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ValviLiaSearchHistoryDeleteAdapter extends SharedSQLiteStatement {
    public ValviLiaSearchHistoryDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ValviLiaSearchHistory";
    }
}
