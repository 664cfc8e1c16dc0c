/*
 * Turns a border object into a Border of colour and per-side width, with a null object handing
 * null to toColor and toRectDp.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

class BorderAppearanceMapper {
    fun map(json: AppearanceJSON.BorderJSON?): Border =
        Border(json?.color.toColor(), json?.width.toRectDp())
}
