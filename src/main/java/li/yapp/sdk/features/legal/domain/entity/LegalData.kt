package li.yapp.sdk.features.legal.domain.entity

import li.yapp.sdk.features.legal.data.api.YLLegalJSON

data class LegalData(
    val feedId: String,
    val feedItems: List<YLLegalJSON.Entry>,
    val logoUrl: String,
    val rights: String,
) {
    companion object {
        fun from(json: YLLegalJSON): LegalData = LegalData(
            feedId = json.feed.id,
            feedItems = json.feed.entry,
            logoUrl = json.feed.link.firstOrNull { it.rel == "logo" }?.href.orEmpty(),
            rights = json.feed.rights,
        )
    }
}
