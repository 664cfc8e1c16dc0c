/*
 * Turns a background object into a Background of colour and image URI through toColor and toUri; a
 * null object hands null to both helpers.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

class BackgroundAppearanceMapper {
    fun map(json: AppearanceJSON.BackgroundJSON?): Background =
        Background(json?.color.toColor(), json?.imageUrl.toUri())
}
