/*
 * Reads a text's font, line limit and alignment into the domain Text, and every unknown value
 * falls back to its default.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.graphics.Typeface
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * A missing text appearance is black, 14 sp, normal, with no line limit, aligned to the start.
 */
class TextAppearanceMapper {
    /**
     * An unreadable colour is black too, and any unknown style is NORMAL. "right" counts as END,
     * while "left", "start" and anything else are START.
     */
    fun map(json: AppearanceJSON.TextJSON?): Text =
        Text(
            Font(
                json?.color.toColor(Color.BLACK),
                Sp(json?.size ?: DEFAULT_SIZE),
                when (json?.style) {
                    "bold" -> Typeface.BOLD
                    "italic" -> Typeface.ITALIC
                    "bold_italic" -> Typeface.BOLD_ITALIC
                    else -> Typeface.NORMAL
                },
            ),
            json?.maxLines ?: 0,
            when (json?.align) {
                "center" -> Text.Align.CENTER
                "end", "right" -> Text.Align.END
                else -> Text.Align.START
            },
        )

    companion object {
        // Used only when size is missing; a given size is taken as it is.
        private const val DEFAULT_SIZE = 14f
    }
}
