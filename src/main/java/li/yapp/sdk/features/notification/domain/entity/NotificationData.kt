package li.yapp.sdk.features.notification.domain.entity

/**
 * The notification list: push notifications received or sent, newest first, and the geofence
 * notifications the app watches for.
 */
data class NotificationData(
    val id: NotificationScreenId,
    val notificationHistory: List<NotificationItem>,
    val geoPushSettings: List<NotificationItem>?,
)
