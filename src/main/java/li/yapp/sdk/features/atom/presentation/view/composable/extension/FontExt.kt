/*
 * Turns a Font's Android Typeface style constant into Compose style and weight values, reading
 * italic and bold from it separately.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.features.atom.domain.entity.appearance.Font

/**
 * Italic and bold-italic give 1 and every other value gives 0, so unknown typeface constants
 * render upright.
 */
val Font.fontStyle: Int
    get() =
        when (this.typeface) {
            Typeface.NORMAL -> 0

            Typeface.BOLD -> 0

            Typeface.ITALIC -> 1

            Typeface.BOLD_ITALIC -> 1

            else -> 0
        }

/**
 * BOLD and BOLD_ITALIC map to bold. All other typefaces resolve to Normal weight here.
 */
val Font.fontWeight: FontWeight
    get() =
        when (this.typeface) {
            Typeface.NORMAL -> FontWeight.Normal

            Typeface.BOLD -> FontWeight.Bold

            Typeface.ITALIC -> FontWeight.Normal

            Typeface.BOLD_ITALIC -> FontWeight.Bold

            else -> FontWeight.Normal
        }
