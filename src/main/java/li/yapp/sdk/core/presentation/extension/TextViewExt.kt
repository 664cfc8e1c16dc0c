package li.yapp.sdk.core.presentation.extension

import android.widget.TextView
import kotlin.math.ceil

/**
 * Height of the font in pixels (descent minus ascent), rounded up.
 */
val TextView.fontHeight: Float
    get() = ceil((paint.fontMetrics.descent - paint.fontMetrics.ascent).toDouble()).toFloat()
