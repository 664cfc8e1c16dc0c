/*
 * Holds a PDF book's display settings plus the URL of its PDF; unlike in BookPdfPageData,
 * scrollDirection here cannot be reassigned.
 */
package li.yapp.sdk.features.ebook.domain.entity

data class BookPdfPageMetaData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val buyButtonLabel: String,
    override val recommendBook: RecommendBook?,
    override val pagingType: PagingType,
    override val scrollDirection: ScrollDirection,
    override val visibleDownloadButton: Boolean,
    override val utmParam: String,
    override val restoredPreviousPosition: Boolean,
    val pdfUrl: String,
) : BookPagesMetaData
