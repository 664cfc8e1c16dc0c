/*
 * Draws a video's placeholder image through AtomImage. The placeholder's error content is switched
 * when the video reports an error.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.Image

/**
 * The image shown in a video's place until its first frame is drawn. When the video has failed,
 * a placeholder that can't be loaded shows no spinner, since nothing more is coming.
 */
@Composable
internal fun AtomVideoPlaceHolder(
    modifier: Modifier,
    placeholderAppearance: Image,
    placeholderImageUri: Uri,
    hasError: Boolean = false,
) {
    AtomImage(
        modifier = modifier,
        uri = placeholderImageUri,
        appearance = if (hasError && placeholderAppearance.errorContent == Image.ErrorContent.Progress) {
            // For example, when hasError is true and errorContent is Progress, the image is drawn
            // with NoImage. When hasError is false, or errorContent is anything else, the
            // appearance passes through untouched.
            placeholderAppearance.copy(errorContent = Image.ErrorContent.NoImage)
        } else {
            placeholderAppearance
        },
    )
}
