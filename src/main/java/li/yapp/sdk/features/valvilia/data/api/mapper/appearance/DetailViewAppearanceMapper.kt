/*
 * Parses the detail screen's three flat colours into ints.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance

class DetailViewAppearanceMapper {
    /**
     * Each colour falls back on its own, so one unreadable value such as '#12' resets only that
     * colour.
     */
    fun map(json: AppearanceResponse.DetailViewJSON?) = DetailViewAppearance(
        backgroundColor = parseColor(json?.backgroundColor, Color.WHITE),
        cartButtonColor = parseColor(json?.cartButtonColor, Color.DKGRAY),
        cartButtonTextColor = parseColor(json?.cartButtonTextColor, Color.WHITE),
    )
}
