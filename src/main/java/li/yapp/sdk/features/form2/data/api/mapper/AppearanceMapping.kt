/*
 * Shared converters that every parameter mapper uses to turn optional appearance JSON into
 * appearance entities. Each function replaces a null value, or one it cannot read, with a
 * caller-given or built-in default. Sizes pass through px using the screen density given at
 * construction. Each mapper creates its own instance.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.graphics.Color
import androidx.annotation.ColorInt
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.LineAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * 部品の見た目の JSON を見た目のエンティティに変える共通の処理
 *
 * 色は "#RRGGBB" / "#AARRGGBB"（読めなければ既定の色）、大きさは dp で受け取り px にします。
 */
internal class AppearanceMapping(private val density: Float) {

    /**
     * Null or empty returns the default without parsing. Color.parseColor also accepts a few
     * colour names and throws IllegalArgumentException on anything else, which also yields the
     * default.
     */
    @ColorInt
    fun color(value: String?, @ColorInt default: Int): Int {
        if (value.isNullOrEmpty()) return default
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            default
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. At density 2.625, 1 dp gives 2.625
     * + 0.5 = 3.125, which becomes 3, and 4 dp gives 11.
     */
    fun px(dp: Float?, defaultDp: Float): Int = ((dp ?: defaultDp) * density + 0.5f).toInt()

    /**
     * Text size is kept in sp and not converted. Any align other than "center" or "right", null
     * included, gives Left.
     */
    fun text(json: FormLayoutInfoJSON.TextJSON?, @ColorInt defaultColor: Int, defaultSize: Float): TextAppearance =
        TextAppearance(
            color = color(json?.color, defaultColor),
            size = json?.size ?: defaultSize,
            align = when (json?.align) {
                "center" -> TextAppearance.Align.Center
                "right" -> TextAppearance.Align.Right
                else -> TextAppearance.Align.Left
            },
            weight = if (json?.weight == "bold") TextAppearance.Weight.Bold else TextAppearance.Weight.Normal,
        )

    /**
     * The ripple gets the same colour as the border stroke, with width 0.
     */
    fun background(
        json: FormLayoutInfoJSON.BackgroundJSON?,
        @ColorInt defaultColor: Int,
        @ColorInt defaultBorderColor: Int,
    ): BackgroundShapeAppearance {
        val borderColor = color(json?.borderColor, defaultBorderColor)
        return BackgroundShapeAppearance(
            color = color(json?.color, defaultColor),
            cornerRadius = BackgroundShapeAppearance.CornerRadius.Pixel(px(json?.cornerRadius, DEFAULT_CORNER_RADIUS_DP)),
            strokeLineStyle = LineAppearance(px(json?.borderWidth, DEFAULT_BORDER_WIDTH_DP), borderColor),
            rippleColor = LineAppearance(0, borderColor),
        )
    }

    /**
     * The border defaults to the error text colour. For example, text "#FF0000" with no
     * border_color gives a "#FF0000" border on a white background.
     */
    fun error(json: FormLayoutInfoJSON.ErrorJSON?): ErrorAppearance =
        ErrorAppearance(
            text = text(json?.text, ERROR_COLOR, SMALL_TEXT_SIZE),
            background = background(json?.background, Color.WHITE, color(json?.text?.color, ERROR_COLOR)),
        )

    /**
     * Top and bottom fall back to 8 dp each, independently. At density 2, margin_top 16 gives 32
     * px on top and the default gives 16 px at the bottom.
     */
    fun margin(json: FormLayoutInfoJSON.ComponentAppearanceJSON?): MarginAppearance =
        MarginAppearance(top = px(json?.marginTop, DEFAULT_MARGIN_DP), bottom = px(json?.marginBottom, DEFAULT_MARGIN_DP))

    /**
     * The JSON has one padding value, and it is applied to all four sides.
     */
    fun padding(json: FormLayoutInfoJSON.ComponentAppearanceJSON?): PaddingAppearance {
        val padding = px(json?.padding, DEFAULT_PADDING_DP)
        return PaddingAppearance(left = padding, top = padding, right = padding, bottom = padding)
    }

    fun bottomSheet(json: FormLayoutInfoJSON.BottomSheetJSON?): BottomSheetAppearance =
        BottomSheetAppearance(
            backgroundColor = color(json?.backgroundColor, Color.WHITE),
            groupLabel = text(json?.groupLabel, SUB_TEXT_COLOR, SMALL_TEXT_SIZE),
            itemName = text(json?.itemName, TEXT_COLOR, TEXT_SIZE),
            itemDescription = text(json?.itemDescription, SUB_TEXT_COLOR, SMALL_TEXT_SIZE),
            selectedColor = color(json?.selectedColor, ACCENT_COLOR),
        )

    /**
     * Defaults used when the JSON omits a value. Colours are ARGB ints with full alpha, the text
     * sizes are sp, and the _DP values are dp converted by px.
     */
    companion object {
        const val TEXT_COLOR = 0xFF333333.toInt()
        const val SUB_TEXT_COLOR = 0xFF757575.toInt()
        const val PLACEHOLDER_COLOR = 0xFFAAAAAA.toInt()
        const val BORDER_COLOR = 0xFFCCCCCC.toInt()
        const val ACCENT_COLOR = 0xFF1E88E5.toInt()
        const val ERROR_COLOR = 0xFFE53935.toInt()
        const val TEXT_SIZE = 16f
        const val SMALL_TEXT_SIZE = 12f
        const val DEFAULT_CORNER_RADIUS_DP = 4f
        const val DEFAULT_BORDER_WIDTH_DP = 1f
        const val DEFAULT_MARGIN_DP = 8f
        const val DEFAULT_PADDING_DP = 12f
    }
}
