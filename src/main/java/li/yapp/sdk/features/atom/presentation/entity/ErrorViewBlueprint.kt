package li.yapp.sdk.features.atom.presentation.entity

import li.yapp.sdk.core.presentation.extension.FragmentErrorViewErrorType

/**
 * The page could not be loaded, for the reason [type] names; the screen offers a retry.
 */
data class ErrorViewBlueprint(
    val type: FragmentErrorViewErrorType,
) : ViewBlueprint
