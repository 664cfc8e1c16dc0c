package li.yapp.sdk.core.domain.entity

/**
 * A cookie to set after a form was sent: the address it belongs to (key) and the cookie text.
 */
data class Cookie(
    val key: String,
    val value: String,
)
