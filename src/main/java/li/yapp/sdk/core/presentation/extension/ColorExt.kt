/*
 * Turns a color string into a Compose Color using the platform parser.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.compose.ui.graphics.Color

fun Color.Companion.parse(color: String): Color = Color(
    android.graphics.Color.parseColor(color)
)
