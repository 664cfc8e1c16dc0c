/*
 * Parses an icon's colour into IconImageAppearance.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.IconImageAppearance

class IconImageAppearanceMapper {
    /**
     * A missing part or colour, or one Color.parseColor rejects, gives dark grey.
     */
    fun map(json: AppearanceResponse.IconJSON?) = IconImageAppearance(parseColor(json?.color, Color.DKGRAY))
}
