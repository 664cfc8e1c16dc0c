/*
 * Draws a title block: Title hands the blueprint's background, border, margin, padding, corner
 * radius and elevation to AtomContainer with top vertical alignment, and places the blueprint's
 * text inside it through AtomText. PreviewTitle renders it with a fixed blueprint for the tooling
 * preview.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText

@Preview
@Composable
fun PreviewTitle() {
    // Blueprint arguments are positional, so they must follow TitleBlockViewBlueprint's
    // constructor order: text, text appearance, background, border, two RectDp insets and two Dp
    // values.
    Title(
        Modifier.fillMaxWidth().wrapContentHeight(),
        TitleBlockViewBlueprint(
            "title",
            Text(Font(-16776961, 20.sp, 1), 0, Text.Align.START),
            Background(-7829368, Uri.EMPTY),
            Border(-1, RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
            RectDp(10.dp, 4.dp, 10.dp, 4.dp),
            RectDp(10.dp, 10.dp, 10.dp, 10.dp),
            10.dp,
            10.dp,
        ),
    )
}

@Composable
fun Title(
    modifier: Modifier,
    blueprint: TitleBlockViewBlueprint,
) {
    // Vertical alignment is fixed to Top here and is not read from the blueprint.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
    ) {
        // The text takes the full width left inside the container, and its height follows its
        // content.
        AtomText(
            Modifier.fillMaxWidth().wrapContentHeight(),
            blueprint.textAppearance,
            blueprint.text,
        )
    }
}
