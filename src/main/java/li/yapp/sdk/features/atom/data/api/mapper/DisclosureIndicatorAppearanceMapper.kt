/*
 * Turns the disclosure indicator part of an appearance into its domain value, settling the
 * position before reading anything else.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * A missing indicator, or one with position "none", is not drawn.
 */
class DisclosureIndicatorAppearanceMapper {
    fun map(json: AppearanceJSON.DisclosureIndicatorJSON?): DisclosureIndicatorAppearance {
        // Any position besides the two known ones returns NONE, and so does a missing object, so
        // json is known to be non-null below.
        val position = when (json?.position) {
            "text_contents" -> DisclosureIndicatorAppearance.Position.TEXT_CONTENTS
            "contents" -> DisclosureIndicatorAppearance.Position.CONTENTS
            else -> return DisclosureIndicatorAppearance.NONE
        }
        // A present iconColor tints the icon even when it is unreadable, which gives a transparent
        // tint. Only a missing colour keeps the icon's own colours.
        return DisclosureIndicatorAppearance(
            position,
            json.iconUrl.toUri(),
            json.iconColor?.let { DisclosureIndicatorAppearance.IconColor.Tint(it.toColor()) }
                ?: DisclosureIndicatorAppearance.IconColor.Original,
            json.iconSize.toDp(),
            json.contentMargin.toDp(),
        )
    }
}
