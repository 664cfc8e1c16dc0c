package li.yapp.sdk.features.atom.presentation.entity

/**
 * What the Atom screen draws, prepared from the page by the view model's mappers. Each kind is
 * drawn by the composable builder registered for its class.
 */
interface ViewBlueprint
