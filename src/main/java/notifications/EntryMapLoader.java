/*
 * Runs as a coroutine body that reads every row of the notifications table and maps each row id to
 * its parsed notification entry. The entry's updated date is set from the row's updated_at column.
 * A row is used only when both its entry JSON and its updated_at text are non-empty. The cursor
 * and the database are closed on success and on failure. The map is returned directly because the
 * body never suspends.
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

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.core.util.YLISO8601Date;
import li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON;
import li.yapp.sdk.features.notification.data.db.YLNotificationLog;
import li.yapp.sdk.model.gson.YLCommonEntry;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource$getEntryMap$2", f = "YLNotificationLocalDataSource.kt", l = {}, m = "invokeSuspend")
@Instrumented
public final class EntryMapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the context used to open the notification log database.
    public final YLNotificationLocalDataSource source;

    public EntryMapLoader(YLNotificationLocalDataSource sqlite, Continuation continuation) {
        super(2, continuation);
        this.source = sqlite;
    }

    // The coroutine machinery calls create to get a fresh instance bound to the same source and to
    // the given continuation.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        YLNotificationLocalDataSource sql = source;
        return (Continuation<Unit>) (Continuation) new EntryMapLoader(sql, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance and runs its body immediately, with Unit as the resume value.
        return ((EntryMapLoader) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object failedVar) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(failedVar);

        // Insertion order is kept. Since rows come newest id first, row "12" precedes row "5" when
        // iterating the result.
        Map returnList = new LinkedHashMap<>();

        YLNotificationLog log = new YLNotificationLog(source.context);
        // A null database skips all work and yields an empty map.
        SQLiteDatabase database = log.getReadableDatabase();
        if (database != null) {
            try {
                // Unlike the history query, there is no limit here: every row is read, in
                // descending id order.
                Cursor cursor = SQLiteInstrumentation.query(database, "notifications", new String[]{"id", "entry", "updated_at"}, null, null, null, null, "id desc");
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            while (true) {
                                // The row id is read as a string and used as the map key. Each row
                                // therefore gives a distinct key, and no entry overwrites another.
                                String rowId = cursor.getString(cursor.getColumnIndex("id"));
                                String entryJson = cursor.getString(cursor.getColumnIndex("entry"));
                                String str3 = cursor.getString(cursor.getColumnIndex("updated_at"));
                                boolean entryEmpty;
                                // A null or empty entry column marks the row as unusable.
                                if (entryJson == null || entryJson.length() == 0) {
                                    entryEmpty = true;
                                } else {
                                    entryEmpty = false;
                                }

                                if (!entryEmpty) {
                                    boolean test = false;
                                    // A null or empty updated_at value also skips the row, so only
                                    // rows with both values are parsed.
                                    if (str3 == null || str3.length() == 0) {
                                        test = true;
                                    }
                                    if (!test) {
                                        Gson gson = YLGsonUtil.gson();
                                        YLCommonEntry entry = (YLNotificationJSON.Entry) (!(gson instanceof Gson)
                                                ? gson.fromJson(entryJson, YLNotificationJSON.Entry.class)
                                                : GsonInstrumentation.fromJson(gson, entryJson, YLNotificationJSON.Entry.class));
                                        Intrinsics.checkNotNull(str3);
                                        // The updated_at text is parsed as an ISO 8601 date. If
                                        // getDate yields null, the entry keeps whatever updated
                                        // value came from its JSON.
                                        Date updated = YLISO8601Date.Companion.parse(str3).getDate();
                                        if (updated != null) {
                                            entry.setUpdated(updated);
                                        }

                                        // These Kotlin checks throw NullPointerException if the id
                                        // column is null or the JSON parsed to null.
                                        Intrinsics.checkNotNull(rowId);
                                        Intrinsics.checkNotNull(entry);
                                        returnList.put(rowId, entry);
                                    }
                                }
                                // The loop stops after the last row.
                                if (!cursor.moveToNext()) {
                                    break;
                                }
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable cursorError) {
                        // On a read error the cursor is closed with the error as the cause, and
                        // the error is rethrown.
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
                // Errors from the query or the cursor block reach here; the database is closed and
                // the error is propagated.
                try {
                    throw databaseError;
                } finally {
                    CloseableKt.closeFinally(database, databaseError);
                }
            }
            CloseableKt.closeFinally(database, null);
        }
        // Row id string mapped to the entry, empty when nothing qualified.
        return returnList;
    }
}
