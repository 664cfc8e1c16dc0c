/*
 * Holds a book whose pages are images, along with the reading settings it shares through
 * BookPagesData; each page keeps its image URL, width and height.
 */
package li.yapp.sdk.features.ebook.domain.entity

data class BookImageListPageData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val buyButtonLabel: String,
    override val recommendBook: RecommendBook?,
    override val pagingType: PagingType,
    override var scrollDirection: ScrollDirection,
    override val visibleDownloadButton: Boolean,
    override val utmParam: String,
    override val restoredPreviousPosition: Boolean, // 이전 읽던 포지션이 복원되었는지 여부
    val pageData: List<PageData>,
) : BookPagesData {

    override val pageCount: Int

    init {
        // pageCount is computed once at construction, so three PageData entries give 3 and an
        // empty list gives 0.
        pageCount = pageData.size
    }

    data class PageData(
        val imageUrl: String,
        val width: Int,
        val height: Int,
    )
}
