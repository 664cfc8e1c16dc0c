/*
 * Builds the TextAppearance entity from the server's text style JSON, which may itself be null.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import android.graphics.Typeface
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.TextAppearance

/**
 * A text's colour, size (sp, 14 when missing) and weight ("bold" or normal).
 */
class TextAppearanceMapper {
    /**
     * The weight check is an exact, case-sensitive match, so "Bold" or "700" give Typeface.NORMAL;
     * a null json leaves every field to its fallback.
     */
    fun map(json: AppearanceResponse.TextJSON?, defaultColor: Int = Color.DKGRAY) = TextAppearance(
        color = parseColor(json?.color, defaultColor),
        size = json?.size ?: DEFAULT_SIZE,
        style = if (json?.weight == "bold") Typeface.BOLD else Typeface.NORMAL,
    )

    companion object {
        const val DEFAULT_SIZE = 14f
    }
}
