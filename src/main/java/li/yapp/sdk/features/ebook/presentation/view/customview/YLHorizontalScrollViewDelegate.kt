/*
 * The callback through which a scroll view reports each settled page index.
 */
package li.yapp.sdk.features.ebook.presentation.view.customview

/**
 * Told which page a [YLHorizontalScrollView] settled on.
 */
interface YLHorizontalScrollViewDelegate {
    fun onHorizontalScrollPageChanged(page: Int)
}
