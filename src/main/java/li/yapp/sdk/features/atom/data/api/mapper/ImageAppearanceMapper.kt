/*
 * Reads an image's sizing, cropping, alignment, error display and optional gradient overlay into
 * the domain Image.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor

/**
 * A missing image appearance fills its width, keeps the image's own ratio, crops to the frame and
 * shows the no-image mark on grey when the image can't be loaded.
 */
class ImageAppearanceMapper {
    /**
     * Only "inscribed" gives Inscribed; any other trim, a missing one included, is Circumscribed.
     * An unknown errorContent is NoImage, and alignment defaults to Center. Without overlayColor
     * there is no overlay, while a missing top or bottom colour becomes transparent.
     */
    fun map(json: AppearanceJSON.ImageJSON?): Image =
        Image(
            json?.widthFraction ?: 1f,
            json?.aspectRatio.toRatio(),
            if (json?.trim == "inscribed") Image.TrimType.Inscribed else Image.TrimType.Circumscribed,
            json?.cornerRadius.toDp(),
            json?.verticalAlignment.toVerticalAlignment(),
            when (json?.errorContent) {
                "none" -> Image.ErrorContent.None
                "asset" -> Image.ErrorContent.Asset
                "progress" -> Image.ErrorContent.Progress
                else -> Image.ErrorContent.NoImage
            },
            json?.noImageBackgroundColor.toColor(Color.LTGRAY),
            json?.overlayColor?.let { OverlayColor(it.top.toColor(), it.bottom.toColor()) },
        )
}
