/*
 * Builds an item's full appearance from one JSON object. The box fields are read as for groups,
 * then the image, texts and disclosure indicator go through their own mappers. mapVideo reads the
 * same box fields into a BlockAppearance and passes it, with the image mapper, to videoAppearance
 * for video items.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.BlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance

/**
 * Reads an item's appearance. The texts' appearances and margins are given in order; a "texts"
 * list overrides the single "text".
 */
class ItemAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val imageAppearanceMapper: ImageAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val disclosureIndicatorAppearanceMapper: DisclosureIndicatorAppearanceMapper,
) {
    /**
     * One imagePosition field sets both axes: "end" gives END and TOP, "bottom" gives START and
     * BOTTOM, and anything else gives START and TOP. A present texts list wins even when it is
     * empty. Otherwise a single text becomes a one-element list, and with neither there are no
     * texts. Missing textMargins give an empty list. The text position defaults to Bottom, not
     * Center.
     */
    fun map(json: AppearanceJSON?): ItemAppearance =
        ItemAppearance(
            json?.margin.toRectDp(),
            json?.padding.toRectDp(),
            json?.elevation.toDp(),
            backgroundAppearanceMapper.map(json?.background),
            borderAppearanceMapper.map(json?.border),
            json?.cornerRadius.toDp(),
            imageAppearanceMapper.map(json?.image),
            json?.imageMargin.toRectDp(),
            if (json?.imagePosition == "end") HorizontalItemImagePosition.END else HorizontalItemImagePosition.START,
            if (json?.imagePosition == "bottom") VerticalItemImagePosition.BOTTOM else VerticalItemImagePosition.TOP,
            (json?.texts ?: listOfNotNull(json?.text)).map(textAppearanceMapper::map),
            json?.textMargins.orEmpty().map { it.toRectDp() },
            disclosureIndicatorAppearanceMapper.map(json?.disclosureIndicator),
            json?.textPosition.toVerticalAlignment(VerticalAlignment.Bottom),
        )

    /**
     * Only the box is built here. The same json also goes on to videoAppearance, so any other
     * field is read there.
     */
    fun mapVideo(json: AppearanceJSON?): VideoAItemAppearance =
        videoAppearance(
            json,
            BlockAppearance(
                json?.margin.toRectDp(),
                json?.padding.toRectDp(),
                json?.elevation.toDp(),
                backgroundAppearanceMapper.map(json?.background),
                borderAppearanceMapper.map(json?.border),
                json?.cornerRadius.toDp(),
            ),
            imageAppearanceMapper,
        )
}
