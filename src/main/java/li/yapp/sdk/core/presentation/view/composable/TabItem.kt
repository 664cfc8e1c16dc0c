/*
 * Draws one tab-bar item from a TabItemBluePrint: an icon with an optional title underneath, and a
 * tap reports the blueprint's index to the caller. Both public composables own a remembered
 * MutableInteractionSource and delegate the drawing to StatelessTabItem; they differ only in the
 * alpha they pass. StateFulTabItem always uses 1f, while StateFulScaleAnimationTabItem watches
 * presses on the same source and animates the alpha. IconImage chooses the painter and tint from
 * the blueprint's selection state and icon settings. The previews render the stateless item with a
 * plain title, a bold title and a hidden title.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import li.yapp.sdk.core.presentation.view.model.TabIconBluePrint
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.model.gson.YLContent

/**
 * The click uses no indication, so there is no ripple. Any press feedback comes only from the
 * alpha passed in, and the given interactionSource is the one callers use to observe presses.
 */
@Composable
private fun StatelessTabItem(
    modifier: Modifier = Modifier,
    print: TabItemBluePrint,
    alpha: Float,
    interactionSource: MutableInteractionSource,
    onClickListener: () -> Unit
) {
    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClickListener
            )
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The content takes the tab's full height but wraps its width, and the outer Box centers
        // it. Alpha is applied here, so the icon and the title fade together.
        ConstraintLayout(
            Modifier
                .fillMaxHeight()
                .alpha(alpha)
                .wrapContentSize()
        ) {
            val (icon, text) = createRefs()

            Box(
                modifier = Modifier.constrainAs(icon) {
                    top.linkTo(parent.top)
                    // The icon ends just above the title, or fills down to the bottom when the title is hidden
                    if (!print.isTextHidden) {
                        bottom.linkTo(text.top, margin = 1.dp)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Filling to the constraints makes the icon box span from the top down to the
                    // title. Its BottomCenter alignment then keeps the 24dp icon right above the
                    // text.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                contentAlignment = if (!print.isTextHidden) Alignment.BottomCenter else Alignment.Center
            ) {
                IconImage(print = print)
            }

            if (!print.isTextHidden) {
                Text(
                    text = print.title,
                    modifier = Modifier
                        .constrainAs(text) {
                            // The title sits 7dp above the bottom edge. The icon's 1dp margin is
                            // measured from the top of the title.
                            bottom.linkTo(parent.bottom, margin = 7.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .wrapContentSize(),
                    style = TextStyle(
                        color = if (print.isSelected) print.selectedColor else print.unselectedColor,
                        fontSize = 10.sp,
                        fontWeight = if (print.isTextBold) FontWeight.Bold else null,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp
                    )
                )
            }
        }
    }
}

@Composable
private fun IconImage(print: TabItemBluePrint) {
    // Only the COLOR filter tints the icon, using the same selection color as the title. Any other
    // filter type draws the image in its own colors.
    val colorFilter = if (print.icon.filterType == YLContent.Filter.COLOR) {
        ColorFilter.tint(if (print.isSelected) print.selectedColor else print.unselectedColor)
    } else {
        null
    }

    // A non-empty url selects the two-image path. Both painters are remembered on every
    // composition, so changing the selection only swaps which painter is drawn.
    if (print.icon.url.isNotEmpty()) {
        val selectedPainter = rememberAsyncImagePainter(print.icon.selectedIconUrl)
        val unselectedPainter = rememberAsyncImagePainter(print.icon.url)
        // Falls back to the normal icon when the selected icon could not be loaded
        val painter =
            if (print.isSelected && selectedPainter.state !is AsyncImagePainter.State.Error) {
                selectedPainter
            } else {
                unselectedPainter
            }
        Image(
            painter = painter,
            contentDescription = print.title,
            modifier = Modifier.size(24.dp, 24.dp),
            colorFilter = colorFilter
        )
    } else {
        val painter = rememberAsyncImagePainter(print.icon.icon)
        Image(
            painter = painter,
            contentDescription = print.title,
            modifier = Modifier.size(24.dp, 24.dp),
            colorFilter = colorFilter
        )
    }
}

@Composable
fun StateFulTabItem(
    modifier: Modifier = Modifier,
    bluePrint: TabItemBluePrint,
    onClickListener: (Int) -> Unit,
) {
    // Remembering the source keeps the same instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    StatelessTabItem(
        modifier = modifier,
        print = bluePrint,
        alpha = 1f,
        interactionSource = interactionSource,
        onClickListener = { onClickListener(bluePrint.index) }
    )
}

@Composable
fun StateFulScaleAnimationTabItem(
    modifier: Modifier = Modifier,
    bluePrint: TabItemBluePrint,
    onClickListener: (Int) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // This reads presses from the same source that clickable in StatelessTabItem reports to.
    val pressed = interactionSource.collectIsPressedAsState()

    // The target is 0.7f while pressed and 1f otherwise, recomputed only when the pressed flag
    // changes.
    val animationTargetValue = remember(pressed.value) {
        if (pressed.value.not()) 1f else 0.7f
    }

    // A 50ms tween eases the change: a press fades the item from 1f to 0.7f, and releasing it
    // fades back to 1f.
    val alpha = animateFloatAsState(
        targetValue = animationTargetValue,
        animationSpec = tween(durationMillis = 50)
    )

    StatelessTabItem(
        modifier = modifier,
        print = bluePrint,
        alpha = alpha.value,
        interactionSource = interactionSource,
        onClickListener = { onClickListener(bluePrint.index) }
    )
}

@Preview
@Composable
private fun TestStatelessTabItem() {
    StatelessTabItem(
        print = TabItemBluePrint(0, "hogehoge", TabIconBluePrint(0, ""), Color.DarkGray, Color.Green),
        alpha = 1f,
        interactionSource = MutableInteractionSource(),
        onClickListener = {}
    )
}

@Preview
@Composable
private fun TestStatelessTabItemTextBold() {
    // The sixth positional argument is passed before the named isTextBold.
    StatelessTabItem(
        print = TabItemBluePrint(
            0,
            "hogehoge",
            TabIconBluePrint(0, ""),
            Color.DarkGray,
            Color.Green,
            false,
            isTextBold = true
        ),
        alpha = 1f,
        interactionSource = MutableInteractionSource(),
        onClickListener = {}
    )
}

@Preview
@Composable
private fun TestStatelessTabItemTextNotShow() {
    // With the title hidden, the icon box reaches the parent's bottom and centers the icon
    // vertically.
    StatelessTabItem(
        print = TabItemBluePrint(
            0,
            "hogehoge",
            TabIconBluePrint(0, ""),
            Color.DarkGray,
            Color.Green,
            false,
            isTextHidden = true
        ),
        alpha = 1f,
        interactionSource = MutableInteractionSource(),
        onClickListener = {}
    )
}
