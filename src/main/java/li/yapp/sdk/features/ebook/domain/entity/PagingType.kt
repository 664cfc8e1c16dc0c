/*
 * A two-way setting carried by every book's data and metadata as pagingType.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * How the reader's page switcher moves between pages: a slider or a row of thumbnails.
 */
enum class PagingType {
    Slider,
    Thumbnails,
}
