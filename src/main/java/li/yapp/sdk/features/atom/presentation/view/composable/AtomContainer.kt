/*
 * Draws a rounded, shadowed card. The outer box turns the margin into padding. An inner box,
 * clipped by its shadow shape, stacks four layers in order: a canvas border, an optional
 * background color, an optional background image, and the caller's content. Each inner layer is
 * inset by the border widths and clipped to corners shrunk by those widths, so the fill, image and
 * content sit inside the border. The caller's modifier is searched for wrapContentWidth and
 * fillMaxHeight elements, which decide how the content box sizes itself.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.view.composable.extension.drawDoubleRoundRect
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * Colors are ARGB ints compared with transparent. An unset border width or a transparent border
 * color skips the canvas, a transparent background color skips the fill, and Uri.EMPTY skips the
 * image. A null onClick leaves the card not clickable.
 */
@Composable
fun AtomContainer(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    background: Background,
    verticalAlignment: VerticalAlignment,
    border: Border,
    margin: RectDp,
    padding: RectDp,
    cornerRadius: Dp,
    elevation: Dp,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // A graphics layer with clip = false lets the elevation shadow draw past this box's bounds
    // into the margin area.
    Box(
        modifier = modifier
            .padding(margin)
            .graphicsLayer(clip = false)
    ) {
        // clip = true clips the inner box and every layer inside it to the outer rounded shape.
        var containerModifier = Modifier.shadow(
            elevation = elevation.composeDp,
            shape = RoundedCornerShape(cornerRadius.composeDp),
            clip = true
        )
        // clickable comes after the clipping shadow, so its touch feedback stays inside the
        // rounded corners.
        if (onClick != null) {
            containerModifier = containerModifier.clickable { onClick() }
        }
        Box(modifier = containerModifier) {
            // 境界線の表示
            if (border.width.isSet && border.color != Color.Transparent.toArgb()) {
                // key restarts this canvas group whenever the border or corner radius changes.
                key(border, cornerRadius) {
                    Canvas(modifier = Modifier.matchParentSize()) {
                        // The inner rectangle starts at the left and top widths and shrinks by the
                        // sum of the opposite widths. With 10.dp on every side, it starts 10.dp in
                        // and is 20.dp narrower and 20.dp shorter.
                        drawDoubleRoundRect(
                            Color(border.color),
                            Offset.Zero,
                            size,
                            CornerRadius(cornerRadius.composeDp.toPx(), cornerRadius.composeDp.toPx()),
                            Offset(border.width.left.composeDp.toPx(), border.width.top.composeDp.toPx()),
                            Size(
                                size.width - (border.width.left + border.width.right).composeDp.toPx(),
                                size.height - (border.width.top + border.width.bottom).composeDp.toPx()
                            )
                        )
                    }
                }
            }

            // 境界線の内側に合わせた角丸
            val shape = RoundedCornerShape(
                topStart = (cornerRadius - (border.width.top + border.width.left) / 2)
                    .coerceAtLeast(0.dp).composeDp,
                topEnd = (cornerRadius - (border.width.top + border.width.right) / 2)
                    .coerceAtLeast(0.dp).composeDp,
                bottomEnd = (cornerRadius - (border.width.bottom + border.width.right) / 2)
                    .coerceAtLeast(0.dp).composeDp,
                bottomStart = (cornerRadius - (border.width.bottom + border.width.left) / 2)
                    .coerceAtLeast(0.dp).composeDp
            )

            // 背景色の表示
            if (background.color != Color.Transparent.toArgb()) {
                // The fill uses the inner shape. Each corner radius is cornerRadius minus the mean
                // of its two adjacent border widths, floored at zero. For example, radius 20.dp
                // with 10.dp borders gives 10.dp, while radius 5.dp gives 0.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(border.width)
                        .clip(shape)
                        .background(Color(background.color))
                )
            }

            // 背景画像の表示
            if (background.imageUri != Uri.EMPTY) {
                // The image has the same inset and clip as the fill and is drawn on top of it.
                val imageModifier = Modifier
                    .matchParentSize()
                    .padding(border.width)
                    .clip(shape)
                // The image request builder needs an Android context.
                val context = LocalContext.current
                // crossfade fades the image in once it loads, instead of swapping it in at once.
                val request = ImageRequest.Builder(context)
                    .data(background.imageUri)
                    .crossfade(true)
                    .build()
                // The image always stays horizontally centered. Only its vertical anchor follows
                // verticalAlignment.
                val alignment = when (verticalAlignment) {
                    VerticalAlignment.Top -> Alignment.TopCenter
                    VerticalAlignment.Center -> Alignment.Center
                    VerticalAlignment.Bottom -> Alignment.BottomCenter
                }
                // A null contentDescription marks the image as decorative for accessibility.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = imageModifier,
                    alignment = alignment
                )
            }

            // This content box is the only child that does not match the parent's size, so it sets
            // the card's size and the layers above follow it. Padding by the border widths, then
            // clipping, then padding by the caller's padding places content beyond both insets and
            // cuts overflow at the inner corners.
            Box(
                modifier = Modifier
                    .run {
                        // If the caller passed wrapContentWidth(), the content wraps its width.
                        // Otherwise it fills the width.
                        if (modifier.any(WrapContentWidthPredicate)) {
                            wrapContentWidth()
                        } else {
                            fillMaxWidth()
                        }
                    }
                    .run {
                        // If the caller passed fillMaxHeight(), the content fills the height.
                        // Otherwise it wraps its height.
                        if (modifier.any(FillHeightPredicate)) {
                            fillMaxHeight()
                        } else {
                            wrapContentHeight()
                        }
                    }
                    .padding(border.width)
                    .clip(shape)
                    .padding(padding),
                contentAlignment = contentAlignment
            ) {
                content()
            }
        }
    }
}

/**
 * Shows a blue fill under a remote image, with a red 10.dp border and 20.dp corners, so the inner
 * corners come out at 10.dp.
 */
@Preview
@Composable
private fun Preview() {
    val uriText = "https://media.example/assets/img/company/img-about.jpg"
    AtomContainer(
        background = Background(
            color = Color.Blue.toArgb(),
            imageUri = Uri.parse(uriText)
        ),
        verticalAlignment = VerticalAlignment.Top,
        border = Border(
            color = Color.Red.toArgb(),
            width = RectDp(10.dp, 10.dp, 10.dp, 10.dp)
        ),
        margin = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
        padding = RectDp(10.dp, 40.dp, 10.dp, 40.dp),
        cornerRadius = 20.dp,
        elevation = 10.dp,
        content = { Text(text = "Preview", modifier = Modifier.fillMaxWidth()) }
    )
}
