package li.yapp.sdk.features.notification.domain.entity

/**
 * The id of the notification list (the feed id); read marks are kept under it.
 */
@JvmInline
value class NotificationScreenId(val value: String)
