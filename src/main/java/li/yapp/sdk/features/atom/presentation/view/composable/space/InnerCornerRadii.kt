package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.ui.geometry.CornerRadius

/**
 * The corner radii, in pixels, of the area inside a rounded container's border; its children are
 * clipped to it.
 */
internal data class InnerCornerRadii(
    val topStart: CornerRadius,
    val topEnd: CornerRadius,
    val bottomEnd: CornerRadius,
    val bottomStart: CornerRadius,
)
