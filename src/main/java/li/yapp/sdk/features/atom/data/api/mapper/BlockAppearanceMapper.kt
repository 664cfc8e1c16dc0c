/*
 * Turns the server's appearance object into the typed appearance of each block kind. mapBlock
 * reads the six fields every block shares. mapTitle and mapTitleButton nest that result, while the
 * button, grid, scroll, carousel and video methods copy its values one by one into their own type
 * and then add their fields. Nested objects go to the injected background, border, text, button
 * and image mappers. Every default for an absent value is chosen here or in the top-level helpers
 * at the end.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AppearanceJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.BlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.ButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance

/**
 * Reads each block kind's appearance from the server's appearance object.
 */
class BlockAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val buttonAppearanceMapper: ButtonAppearanceMapper,
    private val imageAppearanceMapper: ImageAppearanceMapper,
) {
    /**
     * Every other method starts from this result, so a change here reaches all block kinds. A null
     * json still yields a full BlockAppearance, with each part built from null.
     */
    fun mapBlock(json: AppearanceJSON?): BlockAppearance =
        BlockAppearance(
            json?.margin.toRectDp(),
            json?.padding.toRectDp(),
            json?.elevation.toDp(),
            backgroundAppearanceMapper.map(json?.background),
            borderAppearanceMapper.map(json?.border),
            json?.cornerRadius.toDp(),
        )

    /**
     * The title's text style is the top-level text field, not texts.
     */
    fun mapTitle(json: AppearanceJSON?): TitleBlockAppearance =
        TitleBlockAppearance(mapBlock(json), textAppearanceMapper.map(json?.text))

    /**
     * text, gap and button all come from the top level of the same object; the button's own
     * background, border and text go through ButtonAppearanceMapper.
     */
    fun mapTitleButton(json: AppearanceJSON?): TitleButtonBlockAppearance =
        TitleButtonBlockAppearance(
            mapBlock(json),
            textAppearanceMapper.map(json?.text),
            json?.gap.toDp(),
            buttonAppearanceMapper.map(json?.button),
        )

    /**
     * ButtonBlockAppearance takes the block fields flat rather than nested, so a field added to
     * BlockAppearance must also be copied here and in the other flat methods.
     */
    fun mapButton(json: AppearanceJSON?): ButtonBlockAppearance {
        val block = mapBlock(json)
        // button_width must equal "full" exactly; "FULL", "content" or no value give CONTENT, and
        // an absent button_alignment gives Center.
        return ButtonBlockAppearance(
            block.margin,
            block.padding,
            block.elevation,
            block.background,
            block.border,
            block.cornerRadius,
            json?.buttonAlignment.toHorizontalAlignment(HorizontalAlignment.Center),
            if (json?.buttonWidth == "full") ButtonBlockAppearance.ButtonWidthSetting.FULL else ButtonBlockAppearance.ButtonWidthSetting.CONTENT,
            buttonAppearanceMapper.map(json?.button),
        )
    }

    /**
     * A grid has at least one column.
     */
    fun mapGrid(json: AppearanceJSON?): GridBlockAppearance {
        val block = mapBlock(json)
        // Columns: an absent count gives 1, 0 or -2 is raised to 1, and 3 stays 3.
        return GridBlockAppearance(
            block.margin,
            block.padding,
            block.elevation,
            block.background,
            block.border,
            block.cornerRadius,
            (json?.columnCount ?: 1).coerceAtLeast(1),
            json?.gap.toDp(),
        )
    }

    /**
     * The item width fraction is kept within (0, 1]; missing, an item is as wide as the row.
     */
    fun mapHorizontalScroll(json: AppearanceJSON?): HorizontalScrollBlockAppearance {
        val block = mapBlock(json)
        // The same toFraction rule as the carousel applies: 0.5 stays 0.5 and 2 becomes 1.
        return HorizontalScrollBlockAppearance(
            block.margin,
            block.padding,
            block.elevation,
            block.background,
            block.border,
            block.cornerRadius,
            json?.itemWidthFraction.toFraction(),
            json?.gap.toDp(),
        )
    }

    /**
     * From an empty object the carousel gets no loop and no auto scroll or scale. It also gets
     * DEFAULT_INTERVAL and DEFAULT_DURATION, a hidden pagination control, and a shown indicator at
     * the bottom drawn as light grey circles with a dark grey active one.
     */
    fun mapCarousel(json: AppearanceJSON?): CarouselBlockAppearance {
        val block = mapBlock(json)
        // Any of these three sub-objects may be null; each field below then takes its own
        // fallback.
        val animation = json?.animation
        val pagination = json?.paginationControl
        val indicator = json?.indicator
        // Pagination's hidden defaults to true but the indicator's defaults to false, so only the
        // indicator shows unless the server says otherwise.
        return CarouselBlockAppearance(
            block.margin,
            block.padding,
            block.elevation,
            block.background,
            block.border,
            block.cornerRadius,
            json?.itemWidthFraction.toFraction(),
            json?.gap.toDp(),
            json?.loop ?: false,
            CarouselBlockAppearance.AnimationSettings(
                animation?.autoScroll ?: false,
                animation?.interval ?: DEFAULT_INTERVAL,
                animation?.duration ?: DEFAULT_DURATION,
                animation?.scale ?: false,
            ),
            CarouselBlockAppearance.PaginationControl(
                pagination?.hidden ?: true,
                pagination?.leftImageUrl.toUri(),
                pagination?.rightImageUrl.toUri(),
                pagination?.size.toDp(),
                pagination?.offset.toDp(),
            ),
            CarouselBlockAppearance.Indicator(
                indicator?.hidden ?: false,
                if (indicator?.position == "overlap") {
                    CarouselBlockAppearance.Indicator.Position.OVERLAP
                } else {
                    // Any position other than "overlap", including an absent or unknown one, ends
                    // up here.
                    CarouselBlockAppearance.Indicator.Position.BOTTOM
                },
                indicator?.offset.toDp(),
                if (indicator?.shape == "line") {
                    CarouselBlockAppearance.Indicator.Shape.LINE
                } else {
                    // Likewise, any shape other than "line" gives circles.
                    CarouselBlockAppearance.Indicator.Shape.CIRCLE
                },
                indicator?.color.toColor(android.graphics.Color.LTGRAY),
                indicator?.activeColor.toColor(android.graphics.Color.DKGRAY),
                indicator?.circleSize.toDp(),
                indicator?.circleGap.toDp(),
                indicator?.lineWidth.toDp(),
                indicator?.lineHeight.toDp(),
                indicator?.lineRounded ?: false,
                indicator?.lineGap.toDp(),
            ),
        )
    }

    /**
     * The video block goes through the shared videoAppearance builder, fed with this block's base
     * from mapBlock, and so gets the same defaults.
     */
    fun mapVideo(json: AppearanceJSON?): VideoAItemAppearance =
        videoAppearance(json, mapBlock(json), imageAppearanceMapper)

    /**
     * No block base is read for a point card, so margin, padding or background sent for it are not
     * used here. Size is Small or Large only for those exact strings, and Medium otherwise.
     */
    fun mapPointCard(json: AppearanceJSON?): PointCardItemAppearance =
        PointCardItemAppearance(
            when (json?.size) {
                "small" -> PointCardItemAppearance.Size.Small
                "large" -> PointCardItemAppearance.Size.Large
                else -> PointCardItemAppearance.Size.Medium
            },
            textAppearanceMapper.map(json?.pointText),
            textAppearanceMapper.map(json?.unitText),
            imageAppearanceMapper.map(json?.noLoginImage),
            textAppearanceMapper.map(json?.noLoginText),
            buttonAppearanceMapper.map(json?.noLoginButton),
        )

    /**
     * Fallbacks for the carousel's interval and duration when animation omits them.
     */
    companion object {
        private const val DEFAULT_INTERVAL = 3000
        private const val DEFAULT_DURATION = 500
    }
}

/**
 * Only positive values pass takeIf, and they are then capped at 1: 0.8 stays 0.8, 1.5 becomes 1,
 * and 0, -0.3 or null all become 1.
 */
internal fun Float?.toFraction(): Float = this?.takeIf { it > 0f }?.coerceAtMost(1f) ?: 1f

/**
 * A video's appearance: a missing ratio is 16:9 and a missing play type plays one video once.
 */
internal fun videoAppearance(
    json: AppearanceJSON?,
    block: BlockAppearance,
    imageAppearanceMapper: ImageAppearanceMapper,
): VideoAItemAppearance =
    VideoAItemAppearance(
        block.margin,
        block.padding,
        block.elevation,
        block.background,
        block.border,
        block.cornerRadius,
        (json?.videoAspectRatio ?: "16:9").toRatio(),
        imageAppearanceMapper.map(json?.placeholder),
        json?.fullScreenButtonHidden ?: false,
        json?.soundButtonHidden ?: false,
        when (json?.playType) {
            "one_repeat" -> VideoAItemAppearance.VideoPlayType.PLAY_ONE_REPEAT
            "one_sequential" -> VideoAItemAppearance.VideoPlayType.PLAY_ONE_SEQUENTIAL
            "all_once" -> VideoAItemAppearance.VideoPlayType.PLAY_ALL_ONCE
            "all_repeat" -> VideoAItemAppearance.VideoPlayType.PLAY_ALL_REPEAT
            else -> VideoAItemAppearance.VideoPlayType.PLAY_ONE_ONCE
        },
    )
