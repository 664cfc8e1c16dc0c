package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

/**
 * @param condition If true, modifiers provided by [ifTrue] will be returned.
 * @param ifTrue Modifiers that you wanna use when [condition] is true.
 * @param ifFalse Modifiers that you wanna use when [condition] is false.
 */
internal fun Modifier.conditional(
    condition : Boolean,
    ifTrue : Modifier.() -> Modifier,
    ifFalse : Modifier.() -> Modifier = { this }
) : Modifier {
    // The branch lambdas are applied to a fresh Modifier and chained with then, so they cannot see
    // or reorder modifiers already in this chain.
    return if (condition) {
        then(ifTrue(Modifier))
    } else {
        then(ifFalse(Modifier))
    }
}

/**
 * Size is applied before clip and background, so the circle is exactly padding wide, 44 dp by
 * default, and alpha only replaces the alpha of color.
 */
@Composable
internal fun Modifier.zabuton(
    alpha: Float,
    padding: Dp = 44.dp,
    color: Color = colorResource(id = R.color.zabuton_base_background_color)
) = this
        .size(padding)
        .clip(CircleShape)
        .background(color.copy(alpha = alpha))
