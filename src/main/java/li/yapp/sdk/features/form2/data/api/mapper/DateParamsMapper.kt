/*
 * Turns one "date" component's params into an InputDateComponentInfo, with one Field per entry in
 * `fields`. For each field, mapInputType reads the format letters into the list of parts to show.
 * Only those parts take their text from the stored value, and hidden parts start empty. Styles
 * come from an AppearanceMapping built from the screen density, with fixed default colours and
 * sizes when the JSON leaves a style out. The component and every one of its fields get the same
 * width ratio.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo

/**
 * type "date" の部品：`fields` の日付欄ごとに、`format` の文字（y / m / d）の部分を入力します（既定は "ymd"）
 *
 * `value` / `min` / `max` は "yyyy-MM-dd"（入力しない部分も含めた形）です。
 */
class DateParamsMapper(application: Application) {

    private val appearance = AppearanceMapping(application.resources.displayMetrics.density)

    fun mapToEntity(params: FormLayoutInfoJSON.ParamsJSON, widthPercent: Float): InputDateComponentInfo {
        val appearanceJSON = params.appearance
        return InputDateComponentInfo(
            key = params.key.orEmpty(),
            fields = params.fields.orEmpty().map { field ->
                val inputType = mapInputType(field.format)
                // The value is cut at every "-" and read by fixed position: index 0 is the year, 1
                // the month and 2 the day, whatever order the format letters are in. A missing or
                // empty value splits to [""], so every part ends up empty. A value "abc" with
                // format "ymd" gives year "abc" and an empty month and day.
                val parts = field.value.orEmpty().split("-")
                InputDateComponentInfo.Field(
                    key = field.key.orEmpty(),
                    name = field.name.orEmpty(),
                    required = field.required ?: false,
                    readonly = field.readonly ?: false,
                    inputType = inputType,
                    year = if (InputDateComponentInfo.InputType.Year in inputType) parts.getOrNull(0).orEmpty() else "",
                    month = if (InputDateComponentInfo.InputType.Month in inputType) parts.getOrNull(1).orEmpty() else "",
                    day = if (InputDateComponentInfo.InputType.Day in inputType) parts.getOrNull(2).orEmpty() else "",
                    minDate = field.min.orEmpty(),
                    maxDate = field.max.orEmpty(),
                    widthPercent = widthPercent,
                )
            },
            appearance = InputDateComponentInfo.Appearance(
                itemTitle = appearance.text(appearanceJSON?.title, AppearanceMapping.SUB_TEXT_COLOR, AppearanceMapping.SMALL_TEXT_SIZE),
                text = appearance.text(appearanceJSON?.text, AppearanceMapping.TEXT_COLOR, AppearanceMapping.TEXT_SIZE),
                backgroundShape = appearance.background(appearanceJSON?.background, Color.WHITE, AppearanceMapping.BORDER_COLOR),
                backgroundTintShape = appearance.background(
                    appearanceJSON?.focusedBackground,
                    Color.WHITE,
                    AppearanceMapping.ACCENT_COLOR,
                ),
                marginAppearance = appearance.margin(appearanceJSON),
                error = appearance.error(appearanceJSON?.error),
            ),
            widthPercent = widthPercent,
        )
    }

    /**
     * A null or empty format falls back to "ymd". Letters are matched without regard to case, any
     * other character is dropped, and a repeated letter keeps its first position. So "DMY" gives
     * Day, Month, Year; "y-y" gives only Year; and "x" gives an empty list.
     */
    private fun mapInputType(format: String?): List<InputDateComponentInfo.InputType> =
        (format?.takeIf { it.isNotEmpty() } ?: "ymd").lowercase().mapNotNull {
            when (it) {
                'y' -> InputDateComponentInfo.InputType.Year
                'm' -> InputDateComponentInfo.InputType.Month
                'd' -> InputDateComponentInfo.InputType.Day
                else -> null
            }
        }.distinct()
}
