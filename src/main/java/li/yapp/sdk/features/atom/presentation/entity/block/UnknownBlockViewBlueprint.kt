package li.yapp.sdk.features.atom.presentation.entity.block

/**
 * A block this app version does not know, shown as [message].
 */
data class UnknownBlockViewBlueprint(
    val message: String,
) : BlockViewBlueprint
