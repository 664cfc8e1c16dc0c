/*
 * Builds a Button appearance from ButtonJSON by combining the background, border and text mappers
 * with the dp helpers. BlockAppearanceMapper uses it for title-button, button and point card
 * appearances.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

class ButtonAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
) {
    /**
     * Missing flags default to false and alignment to Center. icon_position is compared only to
     * "end", so "start", "END" or no value all give START.
     */
    fun map(json: AppearanceJSON.ButtonJSON?): Button =
        Button(
            backgroundAppearanceMapper.map(json?.background),
            borderAppearanceMapper.map(json?.border),
            json?.margin.toRectDp(),
            json?.padding.toRectDp(),
            json?.cornerRadius.toDp(),
            json?.elevation.toDp(),
            json?.gap.toDp(),
            textAppearanceMapper.map(json?.text),
            json?.textHidden ?: false,
            json?.iconHidden ?: false,
            if (json?.iconPosition == "end") Button.IconPosition.END else Button.IconPosition.START,
            json?.align.toHorizontalAlignment(HorizontalAlignment.Center),
        )
}
