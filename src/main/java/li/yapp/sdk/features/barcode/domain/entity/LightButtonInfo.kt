package li.yapp.sdk.features.barcode.domain.entity

import androidx.annotation.ColorInt

/**
 * The look of the reader's light button for the light's state.
 */
data class LightButtonInfo(
    @ColorInt val buttonIconColor: Int,
    @ColorInt val buttonIconBackColor: Int,
    val buttonIconBackColorAlpha: Float,
)
