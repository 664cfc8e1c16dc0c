/*
 * Keeps read marks in shared preferences, one string set per list id, and reads or trims the
 * on-device history of shown notifications through loader objects. Every method moves its storage
 * work onto ioDispatcher. The read-mark methods wrap failures in a Result, while the history
 * methods let exceptions propagate. Calling syncNotificationHistory with the server's entries
 * first is what leaves getLocalNotificationHistory with only the entries the server does not list.
 */
package li.yapp.sdk.features.notification.data

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import notifications.AllLocalNotificationHistoryLoader
import notifications.EntryMapLoader
import notifications.LocalNotificationHistoryRemover

/**
 * The notifications kept on the device: those shown here (YLNotificationLog, written by
 * YLNotifier) and the read marks of the notification list, kept per list.
 */
class YLNotificationLocalDataSource(
    application: Application,
    private val defaultManager: YLDefaultManager,
    private val ioDispatcher: CoroutineDispatcher,
) {
    @JvmField
    val context: Context = application

    private val readPrefs = application.getSharedPreferences(READ_PREFERENCES_NAME, Context.MODE_PRIVATE)

    suspend fun isReadNotification(screenId: String, id: String): Result<Boolean> = runCatching {
        // A list with no saved set reads as empty, so every id in it counts as unread.
        withContext(ioDispatcher) { readPrefs.getStringSet(screenId, null).orEmpty().contains(id) }
    }

    suspend fun setReadNotification(screenId: String, id: String, type: String? = null): Result<Unit> = runCatching {
        withContext(ioDispatcher) {
            // The write uses a new set (read + id) instead of changing the returned one. Adding an
            // id that is already present leaves the set as it was.
            val read = readPrefs.getStringSet(screenId, null).orEmpty()
            // commit writes synchronously, one reason this block runs on ioDispatcher.
            readPrefs.edit().putStringSet(screenId, read + id).commit()
            // With a type, the current time is stored as the last notification time for that type
            // and id.
            type?.let { defaultManager.setLastNotificationTime(it, id, System.currentTimeMillis()) }
        }
        // Ends the block in Unit so the Result is Result<Unit> whatever the let returned.
        Unit
    }

    /**
     * Drops the shown notifications that the server now lists itself, so each one appears once.
     */
    suspend fun syncNotificationHistory(entries: List<YLNotificationJSON.Entry>) {
        val serverIds = entries.map { it.id }.toSet()
        // Keeps the local rows whose entry id the server also returns. For example, server ids {a,
        // b} and local {a→1, c→2} remove row 1 only.
        val rowIds = getAllLocalNotificationHistory().filterKeys { it in serverIds }.values.toSet()
        // The remover does not run at all when no row matches.
        if (rowIds.isNotEmpty()) {
            removeLocalNotificationHistory(rowIds)
        }
    }

    /**
     * The shown notifications the server does not list, newest first.
     */
    suspend fun getLocalNotificationHistory(): List<YLNotificationJSON.Entry> = getEntryMap().values.toList()

    /**
     * Entry id to row id of the newest 200 rows.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun getAllLocalNotificationHistory(): Map<String, String> = withContext(
        ioDispatcher,
        AllLocalNotificationHistoryLoader(this, null) as suspend CoroutineScope.() -> Map<String, String>,
    )

    /**
     * Row id to entry, newest first, each entry dated when it was shown.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun getEntryMap(): Map<String, YLNotificationJSON.Entry> = withContext(
        ioDispatcher,
        EntryMapLoader(this, null) as suspend CoroutineScope.() -> Map<String, YLNotificationJSON.Entry>,
    )

    /**
     * Each loader is cast to a suspend lambda so withContext can run it on ioDispatcher; the
     * unchecked cast is why the suppression is needed.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun removeLocalNotificationHistory(rowIds: Set<String>): Boolean = withContext(
        ioDispatcher,
        LocalNotificationHistoryRemover(this, rowIds, null) as suspend CoroutineScope.() -> Boolean,
    )

    companion object {
        const val TAG = "YLNotificationLocalDataSource"
        // Read marks live in their own preferences file, one key per list id.
        private const val READ_PREFERENCES_NAME = "yl_notification_read"
    }
}
