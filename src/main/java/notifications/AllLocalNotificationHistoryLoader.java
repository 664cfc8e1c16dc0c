/*
 * Runs as a coroutine body that reads the 200 newest rows of the notifications table and builds a
 * map from each stored entry's id to its row id, as a string. Each row's entry column holds JSON,
 * which is parsed with the shared Gson instance into a notification entry. Rows with empty JSON,
 * or whose entry id is empty, are skipped. The cursor and the database are closed on both the
 * normal and the failing path. The map is returned directly because the body never suspends.
 */
package notifications;

import kotlin.io.CloseableKt;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function2;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.LinkedHashMap;
import java.util.Map;

import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON;
import li.yapp.sdk.features.notification.data.db.YLNotificationLog;
import li.yapp.sdk.model.gson.YLCommonEntry;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource$getAllLocalNotificationHistory$2", f = "YLNotificationLocalDataSource.kt", l = {}, m = "invokeSuspend")
@Instrumented
public final class AllLocalNotificationHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the context used to open the notification log database.
    public final YLNotificationLocalDataSource source;

    public AllLocalNotificationHistoryLoader(YLNotificationLocalDataSource sqlite, Continuation continuation) {
        super(2, continuation);
        source = sqlite;
    }

    // The coroutine machinery calls create to get a fresh instance bound to the same source and to
    // the given continuation before running the body.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        YLNotificationLocalDataSource dataSource = source;
        return (Continuation<Unit>) (Continuation) new AllLocalNotificationHistoryLoader(dataSource, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance for this call and runs its body at once, with Unit as the resume
        // value.
        return ((AllLocalNotificationHistoryLoader) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object failedVar) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(failedVar);

        String tag = YLNotificationLocalDataSource.TAG;

        // The LinkedHashMap keeps keys in the order they were first inserted, which is descending
        // row id here. If two rows share an entry id, the later (older) row overwrites the value
        // but not the key's position. For example, rows 10 and 7 both holding entry id "a" end as
        // "a" mapped to "7".
        Map returnList = new LinkedHashMap<>();

        YLNotificationLog log = new YLNotificationLog(source.context);
        // If no readable database is returned, the whole block is skipped and an empty map is
        // returned.
        SQLiteDatabase database = log.getReadableDatabase();
        if (database != null) {
            try {
                // Only the id and entry columns are fetched. The rows are sorted by id descending
                // with a limit of "200", so only the 200 highest ids are ever examined.
                Cursor cursor = SQLiteInstrumentation.query(database, "notifications", new String[]{"id", "entry"}, null, null, null, null, "id desc", "200");
                if (cursor != null) {
                    try {
                        // moveToFirst returns false on an empty result, which leaves the map
                        // empty.
                        if (cursor.moveToFirst()) {
                            while (true) {
                                boolean test = false;
                                int rowId = cursor.getInt(cursor.getColumnIndex("id"));
                                String str = cursor.getString(cursor.getColumnIndex("entry"));
                                if (!(str == null || str.length() == 0)) {
                                    Gson gson = YLGsonUtil.gson();
                                    // The Gson instance is parsed through the instrumentation
                                    // wrapper when it is a Gson, and directly otherwise.
                                    YLCommonEntry entry = (YLNotificationJSON.Entry) (!(gson instanceof Gson)
                                            ? gson.fromJson(str, YLNotificationJSON.Entry.class)
                                            : GsonInstrumentation.fromJson(gson, str, YLNotificationJSON.Entry.class));
                                    CharSequence entryIdValue = entry.id;
                                    // An entry with a null or empty id is not added to the map.
                                    if (entryIdValue == null || entryIdValue.length() == 0) {
                                        test = true;
                                    }
                                    if (!test) {
                                        returnList.put(entry.id, String.valueOf(rowId));
                                    }
                                }
                                // The loop ends once the cursor has no further row.
                                if (!cursor.moveToNext()) {
                                    break;
                                }
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable cursorError) {
                        // On any error while reading, the cursor is closed with that error as the
                        // cause and the error is rethrown. If close also throws, that exception is
                        // attached to the original as suppressed.
                        try {
                            throw cursorError;
                        } finally {
                            CloseableKt.closeFinally(cursor, cursorError);
                        }
                    }
                    // On the normal path the cursor is closed with no cause.
                    CloseableKt.closeFinally(cursor, null);
                }
            } catch (Throwable databaseError) {
                // Errors from the query or from the cursor block arrive here; the database is
                // closed and the error is rethrown.
                try {
                    throw databaseError;
                } finally {
                    CloseableKt.closeFinally(database, databaseError);
                }
            }
            CloseableKt.closeFinally(database, null);
        }
        // A map of entry id to row id string, empty if the database was unavailable or no row
        // qualified.
        return returnList;
    }
}
