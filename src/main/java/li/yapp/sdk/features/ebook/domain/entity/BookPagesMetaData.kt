/*
 * The same fields as BookPagesData minus pageCount, with scrollDirection read-only here. Being
 * sealed, a when over its implementations can be exhaustive.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * A book's settings and where its pages are, before they are downloaded.
 */
sealed interface BookPagesMetaData {
    val id: String
    val title: String
    val bindingDirection: BindingDirection
    val buyButtonLabel: String
    val recommendBook: RecommendBook?
    val pagingType: PagingType
    val scrollDirection: ScrollDirection
    val visibleDownloadButton: Boolean
    val utmParam: String
    val restoredPreviousPosition: Boolean
}
