package li.yapp.sdk.features.legal.domain.entity

import li.yapp.sdk.features.legal.data.api.YLLegalJSON

data class LegalData(
    val feedId: String,
    val feedItems: List<YLLegalJSON.Entry>,
    val logoUrl: String,
    val rights: String,
    /** Opened by a tap on the badge: the feed's first link that is not the logo; empty if none. */
    val helpUrl: String = "",
) {
    companion object {
        /**
         * Links are searched in order. With links [rel "about", rel "logo"], logoUrl is the second
         * href and helpUrl the first; with no match either one becomes "".
         */
        fun from(json: YLLegalJSON): LegalData = LegalData(
            feedId = json.feed.id,
            feedItems = json.feed.entry,
            logoUrl = json.feed.link.firstOrNull { it.rel == "logo" }?.href.orEmpty(),
            rights = json.feed.rights,
            helpUrl = json.feed.link.firstOrNull { it.rel != "logo" }?.href.orEmpty(),
        )
    }
}
