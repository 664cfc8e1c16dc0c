/*
 * Describes an image-based book by its shared settings and a plain list of page URLs, with no
 * width or height per page.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * Unlike BookImageListPageData, scrollDirection here is a val, so it cannot change after
 * construction.
 */
data class BookImageListPageMetaData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val buyButtonLabel: String,
    override val recommendBook: RecommendBook?,
    override val pagingType: PagingType,
    override val scrollDirection: ScrollDirection,
    override val visibleDownloadButton: Boolean,
    override val utmParam: String,
    override val restoredPreviousPosition: Boolean, // 이전 읽던 포지션이 복원되었는지 여부
    val pageUrls: List<String>,
) : BookPagesMetaData
