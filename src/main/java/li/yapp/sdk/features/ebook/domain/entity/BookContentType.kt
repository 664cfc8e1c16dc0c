/*
 * Tells which of the two page formats a book's content uses.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * What a book's pages are made of: a list of page images or one PDF file.
 */
enum class BookContentType {
    IMAGE,
    PDF,
}
