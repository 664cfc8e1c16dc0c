/*
 * Checks YLNotificationLocalDataSource against the real YLNotificationLog SQLite database under
 * Robolectric. shown writes rows straight into the notifications table, and the test then calls
 * syncNotificationHistory and reads the rows back with getLocalNotificationHistory. Read marks are
 * checked through setReadNotification and isReadNotification, which key on both a list name and an
 * entry id.
 */
package li.yapp.sdk.features.notification

import android.app.Application
import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.data.YLNotificationLocalDataSource
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.data.db.YLNotificationLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YLNotificationLocalDataSourceTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Dispatchers.Unconfined starts the source's coroutine work on the test's own thread instead
     * of on a pool.
     */
    private val source = YLNotificationLocalDataSource(application, YLDefaultManager.getInstance(application), Dispatchers.Unconfined)

    private fun entry(id: String) = YLNotificationJSON.Entry().also {
        it.id = id
        it.title = "Title $id"
    }

    /** What YLNotifier stores for a notification it showed. */
    private fun shown(entry: YLNotificationJSON.Entry) {
        // use closes the writable database once the row is in.
        YLNotificationLog(application).writableDatabase.use { db ->
            db.insert("notifications", null, ContentValues().apply {
                // The whole entry is stored as Gson JSON, and its id is also kept in a column of
                // its own.
                put("entry", YLGsonUtil.gson().toJson(entry))
                put("entry_id", entry.id)
                put("updated_at", "2026-12-01T10:00:00+09:00")
            })
        }
    }

    @Test
    fun keepsOnlyTheShownNotificationsTheServerDoesNotList() = runBlocking {
        shown(entry("urn:yappli:1"))
        shown(entry("urn:yappli:2"))
        shown(entry("urn:yappli:3"))

        // The server lists only entry 2, so 2 is dropped from the local history and 1 and 3 stay.
        source.syncNotificationHistory(listOf(entry("urn:yappli:2")))

        // Later inserts come first: 3 before 1.
        assertEquals(listOf("urn:yappli:3", "urn:yappli:1"), source.getLocalNotificationHistory().map { it.id })
    }

    @Test
    fun marksNotificationsReadPerList() = runBlocking {
        assertFalse(source.isReadNotification("list", "urn:yappli:1").getOrThrow())

        source.setReadNotification("list", "urn:yappli:1").getOrThrow()

        assertTrue(source.isReadNotification("list", "urn:yappli:1").getOrThrow())
        assertFalse(source.isReadNotification("list", "urn:yappli:2").getOrThrow())
        // A read mark belongs to one list: the same id under "other" is still unread.
        assertFalse(source.isReadNotification("other", "urn:yappli:1").getOrThrow())
    }
}
