/*
 * Draws a disclosure icon for an atom element, using a custom icon loaded from the appearance's
 * URI and falling back to a bundled arrow drawable when that URI is empty or fails to load. A
 * local state holds the URI currently being tried, and the painter choice is recomputed whenever
 * that state changes. The icon is either tinted or drawn in its own colors, and its box is sized
 * from the icon size plus a leading margin.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

@Composable
internal fun DisclosureIndicator(modifier: Modifier, appearance: DisclosureIndicatorAppearance) {
    // The state is keyed on the appearance URI, so a new URI gets a fresh load attempt even after
    // an earlier failure set the state to EMPTY.
    var imageUri by remember(appearance.iconImageUri) { mutableStateOf(appearance.iconImageUri) }

    val painter =
        key(imageUri) {
            if (imageUri != Uri.EMPTY) {
                // Falls back to the bundled arrow once the custom icon fails to load.
                val onState =
                    remember(key1 = imageUri) {
                        { state: AsyncImagePainter.State ->
                            if (state is AsyncImagePainter.State.Error) imageUri = Uri.EMPTY
                        }
                    }

                // This branch runs only while imageUri is non-empty, so once onState sets it to
                // EMPTY the next composition uses the drawable instead.
                rememberAsyncImagePainter(appearance.iconImageUri, onState = onState)
            } else {
                painterResource(R.drawable.ic_arrow_right_atom)
            }
        }

    // Color.Unspecified makes Icon draw the painter's own colors, while Tint turns the stored ARGB
    // int into a Compose Color.
    val tint =
        when (val color = appearance.iconColor) {
            is DisclosureIndicatorAppearance.IconColor.Original -> Color.Unspecified
            is DisclosureIndicatorAppearance.IconColor.Tint -> Color(color.value)
        }

    Icon(
        painter = painter,
        "Disclosure Indicator",
        modifier =
            modifier
                .width((appearance.iconSize + appearance.contentMargin).composeDp)
                .height(appearance.iconSize.composeDp)
                .padding(start = appearance.contentMargin.composeDp),
        tint = tint,
    )
}

@Composable
@Preview
fun PreviewDisclosureIndicator() {
    // Because the URI is Uri.EMPTY, the preview always shows the bundled drawable with the tint
    // applied.
    DisclosureIndicator(
        Modifier,
        DisclosureIndicatorAppearance(
            DisclosureIndicatorAppearance.Position.CONTENTS,
            Uri.EMPTY,
            DisclosureIndicatorAppearance.IconColor.Tint(0xFFFF0000.toInt()),
            200.dp,
            20.dp,
        ),
    )
}
