/*
 * Builds a signed-out member's point card as a full-width column: an optional image, an optional
 * text and a button that is always drawn. Pressing the button sends atomInterface a LinkAction
 * event that carries the item's action and its tracking data.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.net.Uri

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The card of a member who has not signed in: an image, a text and a button; the image and the
 * button both follow the card's sign-in action.
 */
@Composable
internal fun PointCardNoLogin(
    modifier: Modifier,
    item: PointCardBlockViewBlueprint.Item.NoLogin,
    atomInterface: AtomInterface,
) {
    // Built on each composition and handed to the button below. The event pairs the action with
    // actionEventTracking, so the two always travel together.
    val onClick = {
        atomInterface.event(AtomInterface.Event.LinkAction(item.action, item.actionEventTracking))
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // Uri.EMPTY marks that there is no image, so the image is left out instead of being drawn
        // empty.
        if (item.imageUri != Uri.EMPTY) {
            AtomImage(
                modifier = Modifier.fillMaxWidth(),
                uri = item.imageUri,
                appearance = item.imageAppearance,
            )
        }
        // An empty text is skipped, so it adds no row.
        if (item.text.isNotEmpty()) {
            AtomText(
                modifier = Modifier.fillMaxWidth(),
                appearance = item.textAppearance,
                text = item.text,
            )
        }
        // Drawn even when both the image and the text are absent, so the card always offers its
        // action. Its iconImageUri is Uri.EMPTY, the same value treated as "no image" above.
        AtomButton(
            modifier = Modifier.fillMaxWidth(),
            appearance = item.buttonAppearance,
            label = item.buttonText,
            iconImageUri = Uri.EMPTY,
            onClick = onClick,
        )
    }
}
