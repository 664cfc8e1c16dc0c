/*
 * Parses the radio button's two state colours.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.RadioButtonAppearance

class RadioButtonAppearanceMapper {
    /**
     * Selected falls back to dark grey and unselected to light grey, each on its own.
     */
    fun map(json: AppearanceResponse.RadioButtonJSON?) = RadioButtonAppearance(
        selectedColor = parseColor(json?.selectedColor, Color.DKGRAY),
        unselectedColor = parseColor(json?.unselectedColor, Color.LTGRAY),
    )
}
