/*
 * Draws a block with a title and an optional button beside it, inside an AtomContainer styled from
 * a TitleButtonBlockViewBlueprint. A tap on the block and a tap on the button are reported to the
 * AtomInterface as separate LinkAction events, each with its own action and tracking data, and
 * only when that action has something to do. The row's measured width is kept in remembered state
 * and turned into a cap on the button width, so that once the row is measured the button cannot
 * squeeze the title below TitleButton_DefaultWidth.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.max
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Width kept free for the title beside the button; onRowSizeChanged subtracts it, together with
 * the gap, from the measured row width.
 */
internal val TitleButton_DefaultWidth = Dp(70f)

@Preview
@Composable
fun PreviewTitleButton() {
    // Arguments are positional and must follow the constructor order of
    // TitleButtonBlockViewBlueprint and Button.
    TitleButton(
        Modifier.fillMaxWidth().wrapContentHeight(),
        TitleButtonBlockViewBlueprint(
            Background(-7829368, Uri.EMPTY),
            Border(-1, RectDp(1.dp, 1.dp, 1.dp, 1.dp)),
            RectDp(10.dp, 4.dp, 10.dp, 4.dp),
            RectDp(10.dp, 10.dp, 10.dp, 10.dp),
            10.dp,
            10.dp,
            10.dp,
            Text(Font(-16776961, 20.sp, 1), 0, Text.Align.START),
            Button(
                Background(-256, Uri.EMPTY),
                Border(-16777216, RectDp(2.dp, 2.dp, 2.dp, 2.dp)),
                RectDp.EMPTY,
                RectDp(4.dp, 4.dp, 4.dp, 4.dp),
                10.dp,
                10.dp,
                4.dp,
                Text(Font(-65536, 16.sp, 0), 0, Text.Align.START),
                false,
                false,
                Button.IconPosition.END,
                HorizontalAlignment.Left,
            ),
            "title",
            "button",
            Uri.parse("https://www.example/logo.png"),
            Action(Uri.parse("http://api.example/api/cell_tap"), "application/json", ""),
            EventAnalytics("event_category_action", "event_label_action"),
            Action(Uri.parse("http://api.example/button_tap.html"), "text/html", ""),
            EventAnalytics("event_category_button_action", "event_label_button_action"),
        ),
        object : AtomInterface {
            // Events are discarded, so taps in the preview have no effect.
            override fun event(event: AtomInterface.Event) {
            }
        },
    )
}

@Composable
fun TitleButton(
    modifier: Modifier,
    blueprint: TitleButtonBlockViewBlueprint,
    atomInterface: AtomInterface,
) {
    // A tap on the block sends blueprint.action with eventTrackingForAction; when that action has
    // no action, onClick is null instead.
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = if (blueprint.action.hasAction) {
            { atomInterface.event(AtomInterface.Event.LinkAction(blueprint.action, blueprint.eventTrackingForAction)) }
        } else {
            null
        },
    ) {
        // Density converts the row width that onSizeChanged reports in pixels into Dp.
        val density = LocalDensity.current
        // Starts unbounded, so the first layout places the button with no cap; the cap arrives
        // once the row reports its size, and writing this state triggers recomposition. It has no
        // key, so a new blueprint does not reset it.
        val buttonMaxWidth = remember { mutableStateOf(Dp.Infinity) }
        // Limits the button width from the measured row width so the title keeps some room
        val onRowSizeChanged = remember(density, blueprint) {
            { size: IntSize ->
                val rowWidth = with(density) { size.width.toDp() }
                // The lambda is rebuilt when density or blueprint changes, so it uses the current
                // gap. Example: a 900 px row at density 3 is 300 dp; with a 10 dp gap the cap is
                // 300 − 10 − 70 = 220 dp. A 60 dp row would give −20 dp, which max clamps to 0.
                buttonMaxWidth.value =
                    max(rowWidth - blueprint.gap.composeDp - TitleButton_DefaultWidth, Dp(0f))
            }
        }

        // Centres the title and the button vertically so that items of different heights line up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onSizeChanged(onRowSizeChanged),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weighted child is measured after the unweighted spacer and button, so the title
            // gets the width they leave; with the button capped, that is at least
            // TitleButton_DefaultWidth.
            AtomText(
                Modifier.weight(1f).wrapContentHeight(),
                blueprint.titleAppearance,
                blueprint.titleText,
            )
            // The spacer and button are dropped only when both the button text and the icon are
            // hidden, which leaves the title the whole row.
            if (!blueprint.buttonAppearance.textHidden || !blueprint.buttonAppearance.iconHidden) {
                Spacer(modifier = Modifier.width(blueprint.gap.composeDp))
                // wrapContentWidth lets the button shrink to its content, while widthIn holds it
                // under the measured cap.
                AtomButton(
                    Modifier
                        .wrapContentWidth()
                        .widthIn(max = buttonMaxWidth.value)
                        .wrapContentHeight(),
                    blueprint.buttonAppearance,
                    blueprint.buttonText,
                    blueprint.buttonIcon,
                    if (blueprint.buttonAction.hasAction) {
                        {
                            atomInterface.event(
                                AtomInterface.Event.LinkAction(
                                    blueprint.buttonAction,
                                    blueprint.eventTrackingForButtonAction,
                                ),
                            )
                        }
                    } else {
                        // A button tap reports buttonAction with its own tracking data; with no
                        // button action, the handler is null.
                        null
                    },
                )
            }
        }
    }
}
