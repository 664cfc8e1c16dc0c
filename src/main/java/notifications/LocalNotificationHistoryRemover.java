/*
 * Runs as a coroutine body that deletes rows of the notifications table whose id matches each
 * string in the given set, one delete statement per id. It opens the log database through the data
 * source's context and closes it on success or failure. It returns Boolean.TRUE whenever it
 * finishes without throwing.
 */
package notifications;

import kotlin.io.CloseableKt;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.db.YLNotificationLog;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource$removeLocalNotificationHistory$2", f = "YLNotificationLocalDataSource.kt", l = {}, m = "invokeSuspend")
@Instrumented
public final class LocalNotificationHistoryRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    // The ids to delete. Each one is bound as a query argument rather than written into the SQL
    // text.
    public final Set<String> ids;
    public final YLNotificationLocalDataSource source;

    public LocalNotificationHistoryRemover(YLNotificationLocalDataSource sqlite, Set set, Continuation continuation) {
        super(2, continuation);
        ids = set;
        source = sqlite;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> continuation) {
        // Builds a fresh instance carrying the same source and ids for the given continuation.
        return (Continuation<Unit>) (Continuation) new LocalNotificationHistoryRemover(source, ids, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a new instance and runs its body at once, with Unit as the resume value.
        return ((LocalNotificationHistoryRemover) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object failedVar) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if resumed with a failure.
        ResultKt.throwOnFailure(failedVar);

        String tag = YLNotificationLocalDataSource.TAG;

        String idsText = Objects.toString(ids);

        YLNotificationLog log = new YLNotificationLog(source.context);
        SQLiteDatabase database = log.getReadableDatabase();
        // If no database is returned, nothing is deleted, but TRUE is still returned.
        if (database != null) {
            try {
                // An empty set performs no deletes. An id with no matching row deletes zero rows
                // and raises no error.
                Iterator iterator = ((Iterable) ids).iterator();

                while (iterator.hasNext()) {
                    String id = (String) iterator.next();
                    String[] strs = new String[]{id};
                    // Each delete runs on its own, so if one throws, rows removed for earlier ids
                    // stay removed.
                    SQLiteInstrumentation.delete(database, "notifications", "id = ?", strs);
                }

                Unit unit = Unit.INSTANCE;

            } catch (Throwable error) {
                // On failure the database is closed with the error as the cause, and the error is
                // rethrown.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(database, error);
                }
            }

            CloseableKt.closeFinally(database, null);
        }

        // TRUE does not reflect how many rows were actually removed.
        return Boolean.TRUE;
    }
}
