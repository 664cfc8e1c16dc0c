/*
 * Lays out one horizontal list item: an image slot sized as a fraction of the row's own measured
 * width, a text slot that fills the rest, and an optional disclosure indicator at the end. The row
 * width is captured through onSizeChanged into remembered state, so the image appears only after
 * the first measurement causes a recomposition. The image goes before or after the text according
 * to imagePosition, and the indicator's padding depends on which position kind it has. The
 * previews cover each image side with no indicator, a contents indicator and a text-contents
 * indicator, using placeholder image and text.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

/**
 * The caller supplies both content lambdas, and this function decides only their widths and order.
 * The image width is a share of the whole row, not of what is left after the indicator, so a wide
 * indicator shrinks only the text slot.
 */
@Composable
internal fun HorizontalItemContentLayout(
    modifier: Modifier,
    imageWidthRatio: Float,
    imagePosition: HorizontalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    disclosureIndicatorTopPaddingDp: Dp,
    disclosureIndicatorBottomPaddingDp: Dp,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Stays 0.dp until the row is measured. For example, a row 1000 px wide with ratio 0.4 gives
    // 400 px, which is 160.dp at density 2.5. Because toInt truncates, a product below 1 px stays
    // 0.dp and the image never shows, and the same is true for a zero or negative ratio.
    var imageWidth by remember { mutableStateOf(0.dp) }
    // The image takes the given fraction of the row's measured width
    val onLayoutSizeChanged = { size: IntSize ->
        imageWidth = with(density) { (size.width * imageWidthRatio).toInt().toDp() }
    }
    // onSizeChanged comes after the caller's modifier, so it reports the size inside any padding
    // that modifier adds. It fires again whenever that size changes, which updates imageWidth.
    Row(
        modifier = modifier.onSizeChanged(onLayoutSizeChanged),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The width check keeps the image out until a real width is known, so the first frame
        // shows only the text and the indicator.
        if (imagePosition == HorizontalItemImagePosition.START && imageWidth > 0.dp) {
            Box(
                modifier = Modifier.width(imageWidth),
                content = { imageContent() }
            )
        }
        // Row measures weighted children last, so this box gets whatever width remains after the
        // image and the indicator are measured.
        Box(
            modifier = Modifier.weight(1f),
            content = { textContent() }
        )
        // This is the same as the start branch but placed after the text. Because the indicator
        // branches follow it, an END image sits between the text and the indicator.
        if (imagePosition == HorizontalItemImagePosition.END && imageWidth > 0.dp) {
            Box(
                modifier = Modifier.width(imageWidth),
                content = { imageContent() }
            )
        }
        // This position gets the caller's vertical padding, while CONTENTS gets none. The previews
        // pass the same 0.dp and 20.dp to the text, so in the vertically centered row the
        // indicator is centered on the same padded band as the text.
        if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
            DisclosureIndicator(
                Modifier.padding(
                    top = disclosureIndicatorTopPaddingDp,
                    bottom = disclosureIndicatorBottomPaddingDp
                ),
                disclosureIndicatorAppearance
            )
        }
        // Positions other than these two compose no indicator at all.
        if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.CONTENTS) {
            DisclosureIndicator(
                Modifier,
                disclosureIndicatorAppearance
            )
        }
    }
}

/**
 * Each preview fills the width with ratio 0.4, so the image takes 40% of the preview width.
 */
@Preview
@Composable
private fun Preview_ImageStart_DisclosureIndicatorNone() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imageWidthRatio = 0.4f,
        imagePosition = HorizontalItemImagePosition.START,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        disclosureIndicatorTopPaddingDp = 0.dp,
        disclosureIndicatorBottomPaddingDp = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) }
    )
}

@Preview
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorNone() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imageWidthRatio = 0.4f,
        imagePosition = HorizontalItemImagePosition.END,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        disclosureIndicatorTopPaddingDp = 0.dp,
        disclosureIndicatorBottomPaddingDp = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) }
    )
}

/**
 * The indicator is built with an empty icon Uri, a tint and two values of the core Dp type, which
 * is why that Dp is written with its full package name.
 */
@Preview
@Composable
private fun Preview_ImageStart_DisclosureIndicatorContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imageWidthRatio = 0.4f,
        imagePosition = HorizontalItemImagePosition.START,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(-16776961),
            li.yapp.sdk.core.domain.util.Dp(30.0f),
            li.yapp.sdk.core.domain.util.Dp(10.0f)
        ),
        disclosureIndicatorTopPaddingDp = 0.dp,
        disclosureIndicatorBottomPaddingDp = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) }
    )
}

@Preview
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imageWidthRatio = 0.4f,
        imagePosition = HorizontalItemImagePosition.END,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(-16776961),
            li.yapp.sdk.core.domain.util.Dp(30.0f),
            li.yapp.sdk.core.domain.util.Dp(10.0f)
        ),
        disclosureIndicatorTopPaddingDp = 0.dp,
        disclosureIndicatorBottomPaddingDp = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) }
    )
}

@Preview
@Composable
private fun Preview_ImageStart_DisclosureIndicatorTextContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imageWidthRatio = 0.4f,
        imagePosition = HorizontalItemImagePosition.START,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(-16776961),
            li.yapp.sdk.core.domain.util.Dp(30.0f),
            li.yapp.sdk.core.domain.util.Dp(10.0f)
        ),
        disclosureIndicatorTopPaddingDp = 0.dp,
        disclosureIndicatorBottomPaddingDp = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) }
    )
}

@Preview
@Composable
private fun Preview_ImageEnd_DisclosureIndicatorTextContents() {
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imageWidthRatio = 0.4f,
        imagePosition = HorizontalItemImagePosition.END,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(-16776961),
            li.yapp.sdk.core.domain.util.Dp(30.0f),
            li.yapp.sdk.core.domain.util.Dp(10.0f)
        ),
        disclosureIndicatorTopPaddingDp = 0.dp,
        disclosureIndicatorBottomPaddingDp = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(0.dp, 20.dp) }
    )
}

/**
 * The height follows the width the layout grants, at about 4:3. A slot 160.dp wide is therefore
 * 120.dp tall, and that sets the row height whenever it is taller than the text.
 */
@Composable
private fun SampleImage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.3333334f)
            .background(Color.Blue),
        contentAlignment = Alignment.Center
    ) {
        Text("画像", color = Color.Red)
    }
}

@Composable
private fun SampleText(topPadding: Dp, bottomPadding: Dp) {
    // Padding comes before background, so the padded band stays transparent and only the lines of
    // text get the white fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding, bottom = bottomPadding)
            .background(Color.White)
    ) {
        Text("テキスト1")
        Text("テキスト2")
        Text("テキスト3")
    }
}
