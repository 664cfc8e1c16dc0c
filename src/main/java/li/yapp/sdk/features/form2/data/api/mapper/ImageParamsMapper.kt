/*
 * Maps an "image" component's params to an ImageComponentInfo holding its URL, ratio, margins and
 * the width ratio chosen by the caller.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo

/** type "image" の部品。縦横比が無いか正でなければ正方形にします */
class ImageParamsMapper(application: Application) {

    private val appearance = AppearanceMapping(application.resources.displayMetrics.density)

    /**
     * A missing URL becomes an empty string, and the margins come from the appearance block
     * through AppearanceMapping.
     */
    fun mapToEntity(params: FormLayoutInfoJSON.ParamsJSON, widthPercent: Float): ImageComponentInfo =
        ImageComponentInfo(
            imageUrl = params.imageUrl.orEmpty(),
            aspectRatio = params.aspectRatio?.takeIf { it > 0f } ?: 1f,
            appearance = ImageComponentInfo.Appearance(margin = appearance.margin(params.appearance)),
            widthPercent = widthPercent,
        )
}
