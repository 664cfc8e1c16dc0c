/*
 * Turns a container's background colour into a parsed colour int.
 */
package li.yapp.sdk.features.valvilia.data.api.mapper.appearance

import android.graphics.Color
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.domain.entity.appearance.ContainerAppearance

class ContainerAppearanceMapper {
    /**
     * Callers can choose the fallback through defaultColor. It is white when not given and is used
     * for a missing or unreadable colour.
     */
    fun map(json: AppearanceResponse.ContainerJSON?, defaultColor: Int = Color.WHITE) =
        ContainerAppearance(parseColor(json?.backgroundColor, defaultColor))
}
