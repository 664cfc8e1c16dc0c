/*
 * Lays out a card's text column inside a Box, aligned to the top, center or bottom, with a
 * top-to-bottom two-color gradient behind it. Centered text gets the gradient over the whole card.
 * In other positions only the inner column is covered. Vertical padding becomes spacers: at the
 * aligned edge the spacer sits inside the gradient column so the gradient reaches the card's edge,
 * and at the other edge it sits outside.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment

@Composable
internal fun BoxScope.CardItemTextContainer(
    textPosition: VerticalAlignment,
    overlayColor: OverlayColor,
    padding: RectDp,
    textElements: @Composable ColumnScope.() -> Unit
) {
    // Centered text gets the gradient over the whole card; otherwise only the text column is covered.
    if (textPosition == VerticalAlignment.Center) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .applyOverlayGradient(overlayColor)
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(textPosition.composeAlignment),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Example, Bottom with top 8 and bottom 12: an 8dp spacer sits above the gradient column,
        // and the 12dp spacer goes inside it below the text, so the gradient runs to the card's
        // bottom.
        if (textPosition != VerticalAlignment.Top) {
            Spacer(modifier = Modifier.height(padding.top.composeDp))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .let {
                    // Centered text is already covered by the full-card overlay, so a second
                    // gradient here would stack on top of it.
                    if (textPosition != VerticalAlignment.Center) {
                        it.applyOverlayGradient(overlayColor)
                    } else {
                        it
                    }
                }
                .padding(
                    start = padding.left.composeDp,
                    end = padding.right.composeDp,
                    top = 0.dp,
                    bottom = 0.dp
                ),
        ) {
            if (textPosition == VerticalAlignment.Top) {
                Spacer(modifier = Modifier.height(padding.top.composeDp))
            }
            textElements()
            if (textPosition == VerticalAlignment.Bottom) {
                Spacer(modifier = Modifier.height(padding.bottom.composeDp))
            }
        }
        if (textPosition != VerticalAlignment.Bottom) {
            Spacer(modifier = Modifier.height(padding.bottom.composeDp))
        }
    }
}

/**
 * The end y of POSITIVE_INFINITY makes Compose stretch the gradient to the full height of the
 * element it is drawn on, from topColor at the top edge to bottomColor at the bottom.
 */
private fun Modifier.applyOverlayGradient(backgrondColor: OverlayColor): Modifier {
    val composeGradient = listOf(
        Color(backgrondColor.topColor),
        Color(backgrondColor.bottomColor)
    )

    return this.background(
        brush = Brush.linearGradient(
            colors = composeGradient,
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
            tileMode = TileMode.Clamp,
        )
    )
}
