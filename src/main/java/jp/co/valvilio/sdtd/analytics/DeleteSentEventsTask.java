/*
 * Removes rows that have just been uploaded, and runs on the manager's executor for the success
 * listener. It reads the _id of the first row the query returns, then deletes a run of consecutive
 * ids starting there, one statement per id. It reports whether it reached the delete step.
 */
package jp.co.valvilio.sdtd.analytics;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.concurrent.Callable;

public final class DeleteSentEventsTask implements Callable<Boolean> {
    public final int count;
    public final AnalyticsManager2 owner;

    public DeleteSentEventsTask(AnalyticsManager2 owner, int count) {
        super();
        this.owner = owner;
        this.count = count;
    }

    // Deletes the given number of rows, starting at the first stored id.
    @Override
    public final Boolean call() throws Exception {
        int id;
        Cursor cursor;
        AnalyticsDatabase storage = AnalyticsDatabase.getInstance(this.owner.context);
        // Stays -1 when the query fails or the table is empty, and then call returns FALSE without
        // deleting anything.
        int firstId = -1;
        try {
            if (!(storage.database instanceof SQLiteDatabase)) {
                cursor = storage.database.query("rakuten_analytics", null, null, null, null, null, null);
            } else {
                cursor = SQLiteInstrumentation.query(
                        storage.database, "rakuten_analytics", null, null, null, null, null, null);
            }
        } catch (SQLException ex) {
            cursor = null;
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                firstId = Integer.parseInt(
                        cursor.getString((cursor.getColumnIndex("_id"))));
            }
            cursor.close();
        }
        if (firstId < 0)
            return Boolean.FALSE;
        // Example: first id 5 and count 3 delete ids 5, 6 and 7; only rows whose ids fall in that
        // range are removed.
        for (id = firstId; id < firstId + this.count; id++) {
            try {
                if (!(storage.database instanceof SQLiteDatabase)) {
                    storage.database.delete("rakuten_analytics", "_id=" + id, null);
                } else {
                    SQLiteInstrumentation.delete(
                            storage.database, "rakuten_analytics", "_id=" + id, null);
                }
            } catch (SQLException ex) {
                // Rows that cannot be deleted are skipped.
            }
        }
        // Returns TRUE even when some deletes failed or matched no row.
        return Boolean.TRUE;
    }
}
