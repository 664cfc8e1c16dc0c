/*
 * Builds a configurable button: AtomButton passes the appearance's background, border, margin,
 * padding, corner radius, elevation and click handler to AtomContainer, and places a row of an
 * optional icon and an optional label inside it. The icon goes before or after the label according
 * to iconPosition, and a gap spacer is added only when both are shown. Icon sizes the image from
 * an invisible line of text in the button's font, so the icon's height follows the font size.
 * Modifier.isWeight lets the button see a Row or Column weight on its modifier and switch the row
 * between wrapping and filling the width.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.net.toUri

import coil.compose.AsyncImage

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeArrangementHorizontal
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight

/**
 * The icon is drawn only when iconHidden is false and iconImageUri is not Uri.EMPTY. The label is
 * drawn only when textHidden is false and label is non-empty, so an empty label hides the text
 * even when textHidden is false. onClick may be null and is handed to AtomContainer unchanged.
 */
@Composable
internal fun AtomButton(
    modifier: Modifier = Modifier,
    appearance: Button,
    label: String,
    iconImageUri: Uri,
    onClick: (() -> Unit)?,
) {
    // appearance.align sets both the container's content alignment and the row's horizontal
    // arrangement. The row's place in the container and the children's place in the row therefore
    // follow the same setting, while the container's vertical alignment is fixed at Top.
    AtomContainer(
        modifier = modifier,
        contentAlignment = appearance.align.composeAlignment,
        background = appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = appearance.border,
        margin = appearance.margin,
        padding = appearance.padding,
        cornerRadius = appearance.cornerRadius,
        elevation = appearance.elevation,
        onClick = onClick,
    ) {
        // The row's width depends on the modifier given to the button
        val rowModifier = if (modifier.any(Modifier::isWeight)) Modifier.wrapContentWidth() else Modifier.fillMaxWidth()
        // fillMaxWidth is used only when no weight is found in the caller's modifier chain; with a
        // weight the row wraps its content width. Children are centred vertically, so an icon and
        // a label of different heights line up on their middles.
        Row(
            modifier = rowModifier,
            horizontalArrangement = appearance.align.composeArrangementHorizontal,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon (Left)
            if (appearance.iconHidden.not() && appearance.iconPosition == Button.IconPosition.START && iconImageUri != Uri.EMPTY) {
                // The START icon comes first. Its spacer sits inside this branch, so no gap
                // appears when the icon is not drawn.
                Icon(
                    modifier = Modifier,
                    font = appearance.text.font,
                    uri = iconImageUri
                )

                /** TEXTあり で Spacing を表示 */
                if (appearance.textHidden.not() && label.isNotEmpty()) {
                    // gap.composeDp turns the appearance gap into Compose Dp; with gap 20dp, as in
                    // the left-icon preview, icon and label are 20dp apart.
                    Spacer(modifier = Modifier.width(appearance.gap.composeDp))
                }
            }

            /** TEXTあり で Text を表示 */
            if (appearance.textHidden.not() && label.isNotEmpty()) {
                // weight(1f) gives the label the row width left after the icon and spacer are
                // measured. When the row fills its width, this keeps an END icon at the trailing
                // edge.
                AtomText(
                    modifier = Modifier.weight(1f),
                    appearance = appearance.text,
                    text = label
                )
            }

            // Icon (Right)
            if (appearance.iconHidden.not() && appearance.iconPosition == Button.IconPosition.END && iconImageUri != Uri.EMPTY) {
                /** TEXTあり で Spacing を表示 */
                if (appearance.textHidden.not() && label.isNotEmpty()) {
                    // This mirrors the START branch: here the spacer comes before the icon, so the
                    // gap always lies between label and icon.
                    Spacer(modifier = Modifier.width(appearance.gap.composeDp))
                }

                Icon(
                    modifier = Modifier,
                    font = appearance.text.font,
                    uri = iconImageUri
                )
            }
        }
    }
}

/**
 * Stacks an invisible zero-width-space line of text and the image in a Box whose height is
 * IntrinsicSize.Min, so the Box is as tall as one line of text in this font's size, style and
 * weight. The image then fills that height; for example, a 20sp font gives an icon as tall as one
 * 20sp line.
 */
@Composable
private fun Icon(
    modifier: Modifier = Modifier,
    font: Font,
    uri: Uri,
) {
    Box(
        modifier = Modifier.then(modifier).then(
            Modifier.height(IntrinsicSize.Min)
        )
    ) {
        /** Iconサイズの基準となる透明Text */
        Text(
            text = "\u200B", /** 透明な半角スペース */
            fontSize = font.size.composeSp,
            fontStyle = FontStyle(font.fontStyle),
            fontWeight = font.fontWeight
        )

        // fillMaxHeight stretches the image to the Box height set by the intrinsic-height
        // modifier, not to the height of the surrounding row.
        AsyncImage(
            modifier = Modifier.then(
                Modifier.fillMaxHeight()
            ),
            model = uri,
            contentDescription = null,
            placeholder = if(LocalInspectionMode.current && uri != Uri.EMPTY) {
                // Only in inspection mode, as in the previews here, and only for a non-empty uri
                // does the image get the camera drawable as a placeholder; in every other case the
                // placeholder is null.
                painterResource(id = R.drawable.ic_camera)
            } else {
                null
            }, // preview用のicon
        )
    }
}

/**
 * Icon-only: textHidden is true and the label is empty, so neither the label nor a spacer appears
 * and only the START icon is drawn. Its fillMaxWidth carries no weight, so the row fills the
 * width.
 */
@Composable
@Preview
private fun PreviewIconOnly() {
    AtomButton(
        modifier = Modifier.fillMaxWidth(),
        appearance = Button(
            background = Background(
                color = Color.Blue.toArgb(),
                imageUri = Uri.EMPTY
            ),
            border = Border(
                color = Color.Red.toArgb(),
                width = RectDp(
                    left = 10.dp,
                    top = 10.dp,
                    right = 10.dp,
                    bottom = 10.dp
                )
            ),
            margin = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp
            ),
            padding = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp
            ),
            cornerRadius = 20.dp,
            elevation = 20.dp,
            gap = 0.dp,
            text = Text(
                font = Font(
                    color = Color.White.toArgb(),
                    size = 20.sp,
                    1
                ),
                maxLines = 0,
                align = Text.Align.CENTER
            ),
            textHidden = true,
            iconHidden = false,
            iconPosition = Button.IconPosition.START,
            align =  HorizontalAlignment.Left
        ),
        iconImageUri = "https://sample.example/icon/example.png".toUri(),
        label = "",
        onClick = null,
    )
}

/**
 * Text-only: iconHidden is true and the uri is Uri.EMPTY, so only the label is laid out, and its
 * weight lets it take the whole row width.
 */
@Composable
@Preview
private fun PreviewTextOnly() {
    AtomButton(
        appearance = Button(
            background = Background(
                color = Color.Blue.toArgb(),
                imageUri = Uri.EMPTY
            ),
            border = Border(
                color = Color.Red.toArgb(),
                width = RectDp(
                    left = 10.dp,
                    top = 10.dp,
                    right = 10.dp,
                    bottom = 10.dp
                )
            ),
            margin = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp
            ),
            padding = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp
            ),
            cornerRadius = 20.dp,
            elevation = 20.dp,
            gap = 0.dp,
            text = Text(
                font = Font(
                    color = Color.White.toArgb(),
                    size = 20.sp,
                    1
                ),
                maxLines = 0,
                align = Text.Align.CENTER
            ),
            iconHidden = true,
            textHidden = false,
            iconPosition = Button.IconPosition.START,
            align =  HorizontalAlignment.Left
        ),
        iconImageUri = Uri.EMPTY,
        label = "ATOM",
        onClick = null,
    )
}

/**
 * Left icon: with iconPosition START and gap 20dp, the row shows the icon, a 20dp spacer, then the
 * label.
 */
@Composable
@Preview
private fun PreviewWithLeftIcon() {
    AtomButton(
        appearance = Button(
            background = Background(
                color = Color.Blue.toArgb(),
                imageUri = Uri.EMPTY
            ),
            border = Border(
                color = Color.Red.toArgb(),
                width = RectDp(
                    left = 10.dp,
                    top = 10.dp,
                    right = 10.dp,
                    bottom = 10.dp
                )
            ),
            margin = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp
            ),
            padding = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp
            ),
            cornerRadius = 20.dp,
            elevation = 20.dp,
            gap = 20.dp,
            text = Text(
                font = Font(
                    color = Color.White.toArgb(),
                    size = 20.sp,
                    1
                ),
                maxLines = 0,
                align = Text.Align.CENTER
            ),
            iconHidden = false,
            textHidden = false,
            iconPosition = Button.IconPosition.START,
            align =  HorizontalAlignment.Left
        ),
        iconImageUri = "https://sample.example/icon/example.png".toUri(),
        label = "ATOM",
        onClick = null,
    )
}

/**
 * Right icon: the same as the left-icon preview except that iconPosition is END, so the order is
 * label, 20dp spacer, icon.
 */
@Composable
@Preview
private fun PreviewWithRightIcon() {
    AtomButton(
        appearance = Button(
            background = Background(
                color = Color.Blue.toArgb(),
                imageUri = Uri.EMPTY
            ),
            border = Border(
                color = Color.Red.toArgb(),
                width = RectDp(
                    left = 10.dp,
                    top = 10.dp,
                    right = 10.dp,
                    bottom = 10.dp
                )
            ),
            margin = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp
            ),
            padding = RectDp(
                left = 10.dp,
                top = 10.dp,
                right = 10.dp,
                bottom = 10.dp
            ),
            cornerRadius = 20.dp,
            elevation = 20.dp,
            gap = 20.dp,
            text = Text(
                font = Font(
                    color = Color.White.toArgb(),
                    size = 20.sp,
                    1
                ),
                maxLines = 0,
                align = Text.Align.CENTER
            ),
            iconHidden = false,
            textHidden = false,
            iconPosition = Button.IconPosition.END,
            align =  HorizontalAlignment.Left
        ),
        iconImageUri = "https://sample.example/icon/example.png".toUri(),
        label = "ATOM",
        onClick = null,
    )
}

/**
 * Whether the element is a weight given inside a Row or Column.
 */
private fun Modifier.isWeight(): Boolean = this::class.java.simpleName == "LayoutWeightElement"
