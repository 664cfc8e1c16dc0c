package li.yapp.sdk.features.ebook.presentation.model

/**
 * The pages the reader shows: the first and last visible page and the selected one.
 */
data class BookReaderPageState(
    val firstPage: Int,
    val lastPage: Int,
    val selectedPosition: Int,
)
