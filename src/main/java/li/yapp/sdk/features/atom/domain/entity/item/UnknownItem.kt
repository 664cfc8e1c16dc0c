package li.yapp.sdk.features.atom.domain.entity.item

/**
 * An item of a kind this app version does not know.
 */
data class UnknownItem(
    val type: String,
) : Item
