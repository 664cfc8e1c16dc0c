/*
 * Holds the settings one image is drawn with, shared by item appearances, the point card's sign-in
 * image and the video placeholder. TrimType and ErrorContent are the two fixed choices it nests.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio

/**
 * How an image is drawn: the share of its container's width it takes, its aspect ratio
 * (Ratio.AUTO for the image's own), how it is fitted, its corner radius, where it sits vertically,
 * what stands in when it can't be loaded, the background of that stand-in, and the colour laid over
 * it (null for none).
 */
data class Image(
    val widthFraction: Float,
    val aspectRatio: Ratio,
    val trimType: TrimType,
    val cornerRadius: Dp,
    val verticalAlignment: VerticalAlignment,
    val errorContent: ErrorContent,
    val noImageBackgroundColor: Int,
    val overlayColor: OverlayColor?,
) {
    /**
     * Only matters when the frame's shape, set by aspectRatio, differs from the image's own.
     */
    enum class TrimType {
        /** The whole image is shown inside the frame. */
        Inscribed,

        /** The image fills the frame and is cut to it. */
        Circumscribed,
    }

    enum class ErrorContent {
        None,
        Asset,
        NoImage,
        Progress,
    }
}
