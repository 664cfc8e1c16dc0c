/*
 * Reads the page's background colour, which is white when it is missing or unreadable.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.page.PageAppearance

class PageAppearanceMapper {
    fun map(json: AppearanceJSON?): PageAppearance =
        PageAppearance(json?.backgroundColor.toColor(Color.WHITE))
}
