/*
 * Maps "text" params to a TextComponentInfo: the text (empty when missing), its style with the
 * default text colour and size, the margins and the width ratio from the caller.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

/** type "text" の部品 */
class TextParamsMapper(application: Application) {

    /**
     * Built once per mapper from the display density.
     */
    private val appearance = AppearanceMapping(application.resources.displayMetrics.density)

    fun mapToEntity(params: FormLayoutInfoJSON.ParamsJSON, widthPercent: Float): TextComponentInfo =
        TextComponentInfo(
            text = params.text.orEmpty(),
            appearance = TextComponentInfo.Appearance(
                text = appearance.text(params.appearance?.text, AppearanceMapping.TEXT_COLOR, AppearanceMapping.TEXT_SIZE),
                margin = appearance.margin(params.appearance),
            ),
            widthPercent = widthPercent,
        )
}
