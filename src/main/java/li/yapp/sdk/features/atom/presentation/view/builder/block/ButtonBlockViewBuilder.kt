/*
 * Renders a button block as a styled container positioned from the block's appearance, holding one
 * button. The button's width follows the block's width setting. When the block has an action, a
 * click is forwarded to the atom interface as a link action carrying the block's tracking data.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.ButtonBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import java.security.InvalidParameterException
import javax.inject.Inject

internal class ButtonBlockViewBuilder @Inject constructor() : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // A blueprint of any other type throws, so only button blueprints may be routed to this
        // builder.
        val bp = blueprint as? ButtonBlockViewBlueprint
            ?: throw InvalidParameterException("ButtonBlockViewBuilder only supports ButtonBlockViewBlueprint.")

        // The caller's modifier goes to the container, which takes alignment, background, border,
        // margins, padding, corners and elevation from the appearance; vertical alignment is
        // always Top.
        AtomContainer(
            modifier = modifier,
            contentAlignment = bp.appearance.buttonAlignment.composeAlignment,
            background = bp.appearance.background,
            verticalAlignment = VerticalAlignment.Top,
            border = bp.appearance.border,
            margin = bp.appearance.margin,
            padding = bp.appearance.padding,
            cornerRadius = bp.appearance.cornerRadius,
            elevation = bp.appearance.elevation,
        ) {
            // CONTENT lets the button wrap its own width while FULL stretches it across the
            // container; the when is used as a value and must cover every setting, so adding a
            // setting requires a branch here.
            val buttonModifier = when (bp.appearance.buttonWidthSetting) {
                ButtonBlockAppearance.ButtonWidthSetting.CONTENT -> Modifier.wrapContentWidth()
                ButtonBlockAppearance.ButtonWidthSetting.FULL -> Modifier.fillMaxWidth()
            }

            // onClick is null when the action reports hasAction as false, so the button gets no
            // click handler; otherwise the lambda sends that action together with the block's
            // eventTracking.
            AtomButton(
                modifier = buttonModifier,
                appearance = bp.appearance.button,
                label = bp.text,
                iconImageUri = bp.icon,
                onClick = bp.action.takeIf { it.hasAction }?.let { action ->
                    { atomInterface.event(AtomInterface.Event.LinkAction(action, bp.eventTracking)) }
                },
            )
        }
    }
}
