/*
 * Fetches the notification layout feed and a screen's name from the API service, returning only
 * the feed or its title.
 */
package li.yapp.sdk.features.notification.data

import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.model.api.YLService

class YLNotificationRemoteDataSource(private val service: YLService) {

    suspend fun requestLayout(): YLNotificationJSON.Feed = service.requestNotificationLayout().feed

    /**
     * The title of the screen with the id, empty when it has none.
     */
    suspend fun requestTabName(screenId: String): String =
        service.requestNotificationName(screenId).feed.title
}
