/*
 * Models a point card as one Flow of states, so the same block can move from Loading to a sign-in
 * prompt, a barcode or QR code with points, or an error as new Item values arrive.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import kotlinx.coroutines.flow.Flow

/**
 * A point card whose state arrives through [item]: loading, the sign-in prompt, the member's
 * barcode or QR code with the points, or an error message.
 */
data class PointCardBlockViewBlueprint(
    val item: Flow<Item>,
) : BlockViewBlueprint {

    /**
     * Sealed, so a when over Item must cover Loading, NoLogin, Barcode, QRCode and Error.
     */
    sealed interface Item {
        /**
         * Carries no data; it only marks that no other state is known yet.
         */
        data object Loading : Item

        /**
         * The sign-in prompt: an image, a text and a button, each with its appearance, and the
         * action the button follows with its tracked event.
         */
        data class NoLogin(
            val imageUri: Uri,
            val imageAppearance: Image,
            val text: String,
            val textAppearance: Text,
            val buttonText: String,
            val buttonAppearance: Button,
            val action: Action,
            val actionEventTracking: EventAnalytics,
        ) : Item

        /**
         * Barcode and QRCode hold the same fields; only their type tells which code format to
         * draw.
         */
        data class Barcode(
            val code: String,
            val size: PointCardItemAppearance.Size,
            val pointText: PointText,
        ) : Item

        data class QRCode(
            val code: String,
            val size: PointCardItemAppearance.Size,
            val pointText: PointText,
        ) : Item

        data class Error(val message: String) : Item
    }

    /**
     * The points and their unit, each with its own text appearance, shared by the Barcode and
     * QRCode states.
     */
    data class PointText(
        val point: String,
        val pointAppearance: Text,
        val unit: String,
        val unitAppearance: Text,
    )
}
