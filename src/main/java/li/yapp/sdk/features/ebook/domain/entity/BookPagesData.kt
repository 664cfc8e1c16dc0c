/*
 * The fields every loaded book shares, whatever its content. Being sealed, a when over its
 * implementations can be exhaustive.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * A book ready to read: its settings and its pages.
 */
sealed interface BookPagesData {
    val id: String
    val title: String
    val bindingDirection: BindingDirection
    val buyButtonLabel: String
    val recommendBook: RecommendBook?
    val pagingType: PagingType
    /**
     * This is the one mutable field, so the reader can switch direction after the book has loaded.
     */
    var scrollDirection: ScrollDirection
    val visibleDownloadButton: Boolean
    val utmParam: String
    val restoredPreviousPosition: Boolean
    val pageCount: Int
}
