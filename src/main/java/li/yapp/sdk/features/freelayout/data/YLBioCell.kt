/*
 * Base of all free-layout cells. Subclasses give viewType and may replace imageUrls, link and
 * hasSameContent, while isSameCell and signature work from the entry. The signature is serialized
 * once, on first use, and reused. isSameCell is never true for an entry without an id.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * One cell of a free-layout page, built from an entry of the page's feed.
 *
 * widthRatio is the part of the row the cell takes (1: the whole row); cells that together take at
 * most a whole row stand side by side.
 */
abstract class YLBioCell(
    val entry: YLBioJSON.Entry,
    val widthRatio: Float = 1.0f,
) {
    /**
     * Which view holder shows the cell; see YLBioViewHolder.
     */
    abstract val viewType: Int

    /**
     * The images the cell shows, fetched ahead while the list scrolls.
     */
    open val imageUrls: List<String>
        get() = listOfNotNull(entry.contentImageUrl.takeIf { it.isNotEmpty() })

    /**
     * The link a tap on the cell opens: the entry's first link with an address.
     */
    open val link: YLLink?
        get() = entry.link.firstOrNull { it.href.isNotEmpty() }

    /**
     * The entry as JSON; equal signatures mean the cell shows the same content.
     */
    val signature: String by lazy { YLGsonUtil.gson().toJson(entry) }

    /**
     * Whether other stands for the same place of the page (same kind, same entry id).
     */
    open fun isSameCell(other: YLBioCell): Boolean =
        javaClass == other.javaClass && entry.id.isNotEmpty() && entry.id == other.entry.id

    /**
     * YLBioCarouselCell overrides this to compare its interval and all its pages, not only the
     * first entry.
     */
    open fun hasSameContent(other: YLBioCell): Boolean = signature == other.signature
}
