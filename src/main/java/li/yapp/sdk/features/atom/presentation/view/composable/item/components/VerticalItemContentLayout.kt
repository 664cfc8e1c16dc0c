/*
 * Stacks an item's image and text vertically in the order set by imagePosition, and can add a
 * disclosure indicator to the right of either the whole stack or only the text.
 * VerticalItemContentLayout builds the stacked Column as a local composable lambda. It then either
 * renders that lambda directly or passes it to withDisclosureIndicator, which puts the content in
 * a weighted Box beside the indicator inside a Row. The same helper serves both indicator
 * positions, but only the TEXT_CONTENTS path forwards the caller's top and bottom padding. The
 * private previews render each image-position and indicator combination with placeholder blocks.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import android.annotation.SuppressLint
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import li.yapp.sdk.core.domain.util.Dp as SdkDp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

/**
 * 画像とテキストを上下に配置するレイアウトコンポーネント
 *
 * このコンポーネントは、imagePositionの値に応じて画像とテキストの
 * 上下の配置を切り替えます。
 * また、disclosureIndicatorAppearanceの設定に応じて、アイコンの
 * 配置も変更します。
 *
 * disclosureIndicatorAppearanceの|position|プロパティは、以下の
 * ケースにおいてアイコンの配置の切り替えを行うことができます。
 * 1. Position.CONTENTS : コンテンツ全体の右端にアイコンを配置する。
 * 2. Position.TEXT_CONTENTS : テキストコンテンツの右端にアイコンを配置する。
 * 3. 上記以外 : アイコンを配置しない。
 *
 * @param modifier 画像とテキストを並べるColumnへ適用するModifier
 * @param imagePosition 画像の配置位置（上または下）
 * @param disclosureIndicatorAppearance アイコンの外観設定
 * @param topPadding TEXT_CONTENTSの場合のアイコンの上部パディング
 * @param bottomPadding TEXT_CONTENTSの場合のアイコンの下部パディング
 * @param imageContent 画像を表示するComposableラムダ
 * @param textContent テキストを表示するComposableラムダ
 */
@Composable
fun VerticalItemContentLayout(
    modifier: Modifier,
    imagePosition: VerticalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    topPadding: Dp,
    bottomPadding: Dp,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
) {
    // 画像とテキストコンテンツを定義
    val contents = @Composable {
        // The caller's modifier lands on this Column even when CONTENTS wraps it in a Row, so
        // width and height modifiers size the stack, not the Row; heightIn caps the stack at
        // 2000.dp.
        Column(
            modifier = modifier.heightIn(max = 2000.dp)
        ) {
            // Only TOP and BOTTOM emit anything; any other value falls to the else branch, which
            // leaves the Column empty.
            when (imagePosition) {
                VerticalItemImagePosition.TOP -> {
                    imageContent()

                    // With TEXT_CONTENTS only the text shares a Row with the indicator, so the
                    // indicator appears beside the text and below the full-width image.
                    if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
                        withDisclosureIndicator(
                            textContent,
                            disclosureIndicatorAppearance,
                            topPadding,
                            bottomPadding
                        )
                    } else {
                        // Every other position, CONTENTS included, renders the text bare here; for
                        // CONTENTS the indicator is added around the whole Column further down, so
                        // wrapping here too would draw two indicators.
                        textContent()
                    }
                }

                // Mirror of TOP with the order swapped, so in the TEXT_CONTENTS case the indicator
                // sits beside the text and above the image.
                VerticalItemImagePosition.BOTTOM -> {
                    if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
                        withDisclosureIndicator(
                            textContent,
                            disclosureIndicatorAppearance,
                            topPadding,
                            bottomPadding
                        )
                    } else {
                        textContent()
                    }

                    // Emitted last, so the Column places the image under the text.
                    imageContent()
                }

                else -> {
                    // no op
                }
            }
        }
    }

    // disclosureIndicatorAppearanceの|position|がCONTENTSの場合は、コンテンツ全体の右端にアイコンを配置
    if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.CONTENTS) {
        // The whole Column goes into the weighted Box and the indicator is centred against the
        // combined image and text height; no padding is passed, so the 0.dp defaults apply and
        // topPadding and bottomPadding have no effect in this mode.
        withDisclosureIndicator(
            contents,
            disclosureIndicatorAppearance
        )
    } else {
        // Reached for TEXT_CONTENTS, where the indicator is already inside the Column, and for all
        // other positions, which get no indicator.
        contents()
    }
}

/**
 * 指定されたコンテンツにアイコンを追加して表示するコンポーザブル
 *
 * |position|がCONTENTSの場合はコンテンツ全体を、TEXT_CONTENTSの場合は
 * textContentをcontentとして呼び出されます。
 *
 * ただし、いずれの場合も content に与えられるコンテンツから見て右側に
 * アイコンを配置しています。
 *
 * @param content アイコンを追加するコンテンツ
 * @param disclosureIndicatorAppearance アイコンの外観設定
 * @param topPadding 上部のパディング
 * @param bottomPadding 下部のパディング
 */
@SuppressLint("ComposableNaming")
@Composable
private fun withDisclosureIndicator(
    content: @Composable () -> Unit,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
) {
    // The Row fills the width and the Box has weight(1f), so the indicator is measured first and
    // the content gets the remaining width; for example, a 360dp Row with a 30dp-wide indicator
    // leaves 330dp for the content.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            content()
        }

        // The padding enlarges only the indicator's slot, and that slot is vertically centred;
        // with top 20dp and bottom 0dp the icon moves 10dp below the Row's centre, which matches
        // the centre of text that carries the same 20dp top padding.
        DisclosureIndicator(
            modifier = Modifier.padding(
                top = topPadding,
                bottom = bottomPadding
            ),
            appearance = disclosureIndicatorAppearance
        )
    }
}

/**
 * Each preview passes SampleText the same padding it passes the layout, so in the TEXT_CONTENTS
 * previews the indicator lines up with the padded text. With NONE the layout never reads the
 * padding arguments.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_ImageTop_DisclosureIndicatorNone() {
    VerticalItemContentLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        topPadding = 20.dp,
        bottomPadding = 0.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(topPadding = 20.dp, bottomPadding = 0.dp) }
    )
}

/**
 * The 20dp topPadding given here does not reach the indicator, because the CONTENTS path uses the
 * zero defaults; only SampleText's own padding is visible.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_ImageTop_DisclosureIndicatorContents() {
    VerticalItemContentLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.CONTENTS,
            iconImageUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(Color.Blue.toArgb()),
            iconSize = SdkDp(30f),
            contentMargin = SdkDp(10f)
        ),
        topPadding = 20.dp,
        bottomPadding = 0.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(topPadding = 20.dp, bottomPadding = 0.dp) }
    )
}

/**
 * The indicator appears beside the cyan text block under the yellow image, offset 10dp downward by
 * the forwarded 20dp top padding.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_ImageTop_DisclosureIndicatorTextContents() {
    VerticalItemContentLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            iconImageUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(Color.Blue.toArgb()),
            iconSize = SdkDp(30f),
            contentMargin = SdkDp(10f)
        ),
        topPadding = 20.dp,
        bottomPadding = 0.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(topPadding = 20.dp, bottomPadding = 0.dp) }
    )
}

/**
 * The padding moves to the bottom because the text sits above the image in the BOTTOM layout.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_ImageBottom_DisclosureIndicatorNone() {
    VerticalItemContentLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.BOTTOM,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance.NONE,
        topPadding = 0.dp,
        bottomPadding = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(topPadding = 0.dp, bottomPadding = 20.dp) }
    )
}

/**
 * Same CONTENTS setup as the TOP variant; the indicator is centred on the text-over-image stack,
 * and bottomPadding does not affect it.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_ImageBottom_DisclosureIndicatorContents() {
    VerticalItemContentLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.BOTTOM,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.CONTENTS,
            iconImageUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(Color.Blue.toArgb()),
            iconSize = SdkDp(30f),
            contentMargin = SdkDp(10f)
        ),
        topPadding = 0.dp,
        bottomPadding = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(topPadding = 0.dp, bottomPadding = 20.dp) }
    )
}

/**
 * The 20dp bottom padding lifts the indicator 10dp above the Row centre, matching the text block,
 * whose gap sits below it.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_ImageBottom_DisclosureIndicatorTextContents() {
    VerticalItemContentLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.BOTTOM,
        disclosureIndicatorAppearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.TEXT_CONTENTS,
            iconImageUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(Color.Blue.toArgb()),
            iconSize = SdkDp(30f),
            contentMargin = SdkDp(10f)
        ),
        topPadding = 0.dp,
        bottomPadding = 20.dp,
        imageContent = { SampleImage() },
        textContent = { SampleText(topPadding = 0.dp, bottomPadding = 20.dp) }
    )
}

/**
 * Modifier order matters here: padding comes before background, so the padded space stays
 * uncoloured and only the text area is cyan.
 */
@Composable
private fun SampleText(
    topPadding: Dp,
    bottomPadding: Dp
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = topPadding,
                bottom = bottomPadding
            )
            .background(Color.Cyan)
    ) {
        Text(text = "テキスト1")
        Text(text = "テキスト2")
        Text(text = "テキスト3")
    }
}

/**
 * fillMaxWidth with aspectRatio(4f / 3f) sets the height to three quarters of the width; for
 * example, 360dp wide gives 270dp tall, well under the Column's 2000.dp cap.
 */
@Composable
private fun SampleImage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .background(
                color = Color.Yellow
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "画像",
            color = Color.Blue
        )
    }
}
