/*
 * A two-way setting that each loaded book holds in its mutable scrollDirection.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * The direction the reader scrolls its pages.
 */
enum class ScrollDirection {
    Horizontal,
    Vertical,
}
