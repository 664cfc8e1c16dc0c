/*
 * Parses a list divider's colour into ListBorderAppearance.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ListBorderAppearance

class ListBorderAppearanceMapper {
    /**
     * A missing part or colour, or one Color.parseColor rejects, gives light grey.
     */
    fun map(json: AppearanceResponse.BorderJSON?) = ListBorderAppearance(parseColor(json?.color, Color.LTGRAY))
}
