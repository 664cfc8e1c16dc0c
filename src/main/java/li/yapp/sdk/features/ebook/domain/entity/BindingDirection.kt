/*
 * Picks the order in which a book's pages are laid out.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * The side a book is bound on: Right binding reads right to left, Left binding left to right.
 */
enum class BindingDirection {
    Left,
    Right,
}
