/*
 * Holds the point card in the form the screen draws it. Colours are already packed ARGB ints, and
 * link styles, card designs and code types are enums rather than server strings. Everything is
 * immutable and non-null except Entry.barcode; empty strings and lists mean there is nothing to
 * show. Component and PointComponent are plain classes, not data classes, so two cells compare
 * equal only when they are the same object. A PointComponent always reports hasText true.
 */
package li.yapp.sdk.features.point2.domain.entity

import androidx.annotation.ColorInt

import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.domain.value.LinkStyle

/**
 * A member's point card as the screen shows it. A card with [authentication] false belongs to no
 * signed-in member: the screen asks for a sign-in at [authInfo] instead. [fromCache] tells that the
 * server could not be reached and the card is the last one saved; [errorMessage] is the server's
 * word on why, empty when there is none.
 */
data class PointCardLayout(
    val authentication: Boolean,
    val errorMessage: String,
    val fromCache: Boolean,
    val authInfo: AuthInfo,
    val appearance: Appearance,
    val closeButton: CloseButton,
    val entry: Entry,
) {
    /**
     * The sign-in page of the card.
     */
    data class AuthInfo(
        val url: String,
    )

    /**
     * The screen behind the card: a colour, images (one a screen density, smallest first) and a
     * looping movie, each may be empty.
     */
    data class Appearance(
        @ColorInt val color: Int,
        val imageUrls: List<String>,
        val movieUrl: String,
    )

    /**
     * Only the colour of the close button comes from the card.
     */
    data class CloseButton(
        val appearance: CloseButtonAppearance,
    )

    data class CloseButtonAppearance(
        @ColorInt val color: Int,
    )

    /**
     * The card itself: its design, the member's code (null when it shows none), whether the screen
     * turns its brightness up while the card shows, and up to three groups of cells.
     */
    data class Entry(
        val cardDesign: CardDesign,
        val barcode: Barcode?,
        val fullBrightness: Boolean,
        val groups: List<Group>,
    )

    /**
     * The member's code, drawn in the symbology of [type].
     */
    data class Barcode(
        val type: CodeType,
        val pinCode: String,
    )

    /**
     * The cells of one group; the view model shows at most the first three groups.
     */
    data class Group(
        val components: List<Component>,
    )

    /**
     * A cell of the card: an image, maybe with text over it ([hasText]), opening [link] when
     * tapped.
     */
    open class Component(
        val link: Link,
        val eventTracking: EventTracking,
        val componentAppearance: ComponentAppearance,
        val hasText: Boolean,
    )

    /**
     * A cell showing the member's points: [text] followed by [unit] in [unitFontSize] sp; with
     * [hasAnimation] the numbers in the text count up from zero.
     */
    class PointComponent(
        link: Link,
        eventTracking: EventTracking,
        componentAppearance: ComponentAppearance,
        val text: String,
        val textAppearance: TextAppearance,
        val unit: String,
        val unitFontSize: Float,
        val hasAnimation: Boolean,
    ) : Component(link, eventTracking, componentAppearance, true)

    data class ComponentAppearance(
        val imageUrl: String,
    )

    data class Link(
        val url: String,
        val style: LinkStyle,
    )

    /**
     * The view model's trackEvent passes these to analytics as category, action and label.
     */
    data class EventTracking(
        val category: String,
        val action: String,
        val label: String,
    )
}
