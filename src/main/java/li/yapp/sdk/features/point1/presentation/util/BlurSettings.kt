/*
 * Mutable settings holder with @JvmField fields that Java callers set directly; width and height
 * left at 0 give a 1x1 result.
 */
package li.yapp.sdk.features.point1.presentation.util

import androidx.annotation.ColorInt

/**
 * How [BitmapBlur] blurs: the source is drawn into [width] x [height], shrunk by [sampling],
 * tinted with [color] and blurred over [radius] pixels of the shrunk image.
 */
class BlurSettings {
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var radius: Int = 25
    @JvmField var sampling: Int = 1
    @JvmField @ColorInt var color: Int = 0
}
