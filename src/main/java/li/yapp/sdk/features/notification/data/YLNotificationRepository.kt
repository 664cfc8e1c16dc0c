/*
 * Keeps an in-memory notification history and builds it from the server feed plus locally stored
 * push entries. syncNotificationData fetches the feed and saves it locally. It then merges the
 * local push entries with the feed's push entries and publishes the result to the state flow that
 * observeNotificationHistory exposes. notifyPushEvent runs a sync in the background and edits the
 * cached list itself only when that sync fails. Read-state queries go straight to the local data
 * source.
 */
package li.yapp.sdk.features.notification.data

import android.app.Application
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.domain.entity.NotificationData
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenId
import li.yapp.sdk.model.gson.YLLink
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class YLNotificationRepository @JvmOverloads constructor(
    private val remoteDataSource: YLNotificationRemoteDataSource,
    private val localDataSource: YLNotificationLocalDataSource,
    private val application: Application,
    private val externalScope: CoroutineScope = GlobalScope
) {
    // 로컬 알림 히스토리 메모리 캐싱
    private val notificationHistory = MutableStateFlow<List<NotificationItem>>(emptyList())

    suspend fun isReadNotification(screenId: String, id: String): Result<Boolean> =
        localDataSource.isReadNotification(screenId, id)
    suspend fun setReadNotification(screenId: String, id: String, type: String? = null): Result<Unit> =
        localDataSource.setReadNotification(screenId, id, type)

    fun notifyPushEvent(entry: YLNotificationJSON.Entry) {
        externalScope.launch {
            // A successful sync has already emitted the merged list, so the pushed entry is only
            // merged in by hand on failure.
            syncNotificationData().onFailure {
                val notification = entry.toNotificationItem()

                notificationHistory.emit(notificationHistory.value.toMutableList().apply {
                    // An entry with the same id replaces the cached one in place; otherwise it is
                    // appended before the sort.
                    val index = indexOfFirst { it.id == entry.id }
                    if (index >= 0) {
                        set(index, notification)
                    } else {
                        add(notification)
                    }
                    if (size > 1) {
                        // A null date sorts last here, so dates 3, null, 5 come out as 5, 3, null.
                        sortByDescending { it.date }
                    }
                })
            }
        }
    }

    // 알림 데이터 동기화 서버에서
    suspend fun syncNotificationData(): Result<NotificationData> {
        try {
            val feed = remoteDataSource.requestLayout()
            val allItems = feed.entry.map { it.toNotificationItem() }
            val pushItems = allItems.filter { it.type == NotificationItem.Type.PUSH }
            // I_BEACON entries land in neither list, so they are not returned.
            val geofenceItems = allItems.filter { it.type == NotificationItem.Type.GEO_FENCE }

            // 응답 로컬 DB 동기화
            localDataSource.syncNotificationHistory(feed.entry)

            // 수신 푸시 알람 로컬 DB 로딩
            val localPushItems = localDataSource.getLocalNotificationHistory()
                .map { it.toNotificationItem() }

            // 각각 로딩한 알림 통합
            val history = (localPushItems.filter { localItem ->
                localItem.id.isNotEmpty() && pushItems.map { it.id }.toSet().contains(localItem.id).not()
            } + pushItems).sortedByDescending { it.date ?: Date(0) }
            // Local entries with an empty id or an id already among the feed's push items are
            // dropped, so the feed's copy wins. With local a, b and feed b, c, the history holds a
            // plus the feed's b and c. A null date counts as the epoch and sorts last.
            notificationHistory.emit(history)

            return Result.success(
                NotificationData(
                    id = NotificationScreenId(feed.id),
                    notificationHistory = history,
                    geoPushSettings = geofenceItems
                )
            )
        } catch (e: Exception) {
            // Any exception from fetching, saving or loading is recorded and returned as a
            // failure, and the cached history is left unchanged.
            val metadata = mapOf("errorNo" to "202311-202")
            NewRelic.recordHandledException(e, metadata)
            return Result.failure(e)
        }
    }

    // 알림 히스토리 관찰
    fun observeNotificationHistory(): Flow<List<NotificationItem>> = notificationHistory

    suspend fun findTabName(screenId: String) = remoteDataSource.requestTabName(screenId)

    /** NotificationItem 변환 매서드 */
    private fun YLNotificationJSON.Entry.toNotificationItem(): NotificationItem {
        // Any category value other than geofence or ibeacon maps to PUSH.
        val itemType = when (this.category.getCategoryValue(application, "notification?type")) {
            "geofence" -> NotificationItem.Type.GEO_FENCE
            "ibeacon" -> NotificationItem.Type.I_BEACON
            else -> NotificationItem.Type.PUSH
        }

        val endpoint = YLAPIUtil.endpoint(application)

        // Icon URLs use the host of the configured API endpoint, while PUSH items get an empty
        // image URL.
        val baseIconPath = "https://${endpoint.host}/static/2x/icon/"
        val imageUrl = when (itemType) {
            NotificationItem.Type.PUSH -> ""
            NotificationItem.Type.GEO_FENCE -> baseIconPath + "07-map-marker.png"
            NotificationItem.Type.I_BEACON -> baseIconPath + "275-broadcast.png"
        }

        // A missing content falls back to an empty target, and only the first link is used, with a
        // default YLLink when there are none.
        return NotificationItem(
            id = id,
            type = itemType,
            imageUrl = imageUrl,
            date = updated,
            title = title,
            body = summary,
            target = content?.src ?: "",
            url = if (link.isEmpty()) { YLLink() } else link[0],
            entry = this
        )
    }

    companion object
}
