/*
 * Wraps the notification repository and remembers the list id of the last successful sync, which
 * the read-mark calls use as their key. Until syncNotificationData succeeds, that id is empty, so
 * read marks go under an empty key. A failed sync keeps the previous id.
 */
package li.yapp.sdk.features.notification.domain.usecase

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.notification.data.YLNotificationRepository
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.domain.entity.NotificationData
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * The notification list and its read marks, kept under the list's id of the last sync.
 */
class YLNotificationUseCase(private val repository: YLNotificationRepository) {

    private var screenId: String = ""

    suspend fun syncNotificationData(): Result<NotificationData> =
        repository.syncNotificationData().onSuccess { screenId = it.id.value }

    fun observeNotificationHistory(): Flow<List<NotificationItem>> = repository.observeNotificationHistory()

    suspend fun isReadNotification(id: String): Result<Boolean> = repository.isReadNotification(screenId, id)

    /**
     * Marks the entry read in the list; with its type (a shown notification), also keeps when it
     * was shown, for the frequency check.
     */
    suspend fun setReadNotification(id: String, type: String? = null): Result<Unit> =
        repository.setReadNotification(screenId, id, type)

    fun notifyPushEvent(entry: YLNotificationJSON.Entry) {
        repository.notifyPushEvent(entry)
    }

    /**
     * Its screenId parameter shadows the stored list id, so it looks up whatever screen the caller
     * names.
     */
    suspend fun findTabName(screenId: String): String = repository.findTabName(screenId)
}
