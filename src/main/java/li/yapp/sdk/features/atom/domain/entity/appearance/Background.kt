/*
 * A background's colour and image.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import android.net.Uri

/**
 * A fill colour (ARGB) and an optional image drawn over it; Uri.EMPTY means no image.
 */
data class Background(
    val color: Int,
    val imageUri: Uri,
) {
    companion object {
        /**
         * Colour 0 is fully transparent, and there is no image.
         */
        val EMPTY = Background(0, Uri.EMPTY)
    }
}
