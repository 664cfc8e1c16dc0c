package li.yapp.sdk.features.atom.presentation.entity.item

/**
 * Stands in a list block's place with [message] when it has no items, or they could not be loaded
 * or shown.
 */
data class EmptyItemViewBlueprint(
    val message: String,
) : ItemViewBlueprint
