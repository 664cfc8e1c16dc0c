/*
 * Describes one notification row and gives two lookups over a list of them, each returning the
 * first match or null. findByNumber takes the text after the last ':' and then after the last '/'.
 * So an id ending "a:b/42" and one ending "a:42" both match "42".
 */
package li.yapp.sdk.features.notification.domain.entity

import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

/**
 * A notification of the list.
 */
data class NotificationItem(
    val id: String,
    val type: Type,
    val imageUrl: String,
    val date: Date?,
    val title: String,
    val body: String,
    val target: String,
    val url: YLLink,
    val entry: YLNotificationJSON.Entry,
) {
    enum class Type {
        PUSH,
        GEO_FENCE,
        I_BEACON,
    }
}

/**
 * The notification with the id (an "urn:yappli:..." identifier).
 */
fun List<NotificationItem>.findById(id: String): NotificationItem? = firstOrNull { it.id == id }

/**
 * The notification whose id ends with the number (the last segment of its identifier).
 */
fun List<NotificationItem>.findByNumber(number: String): NotificationItem? =
    firstOrNull { it.id.substringAfterLast(':').substringAfterLast('/') == number }
