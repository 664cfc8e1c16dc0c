package li.yapp.sdk.features.atom.presentation.entity

/**
 * The page is loading.
 */
object ProgressViewBlueprint : ViewBlueprint
