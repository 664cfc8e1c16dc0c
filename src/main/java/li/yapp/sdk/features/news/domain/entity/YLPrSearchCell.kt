/*
 * Holds one search row; the callback is declared outside the constructor, so equality ignores it,
 * and onClick passes the row to it or does nothing while it is unset.
 */
package li.yapp.sdk.features.news.domain.entity

import li.yapp.sdk.model.gson.YLLink

/**
 * A row of the news search: a found article or one opened before (history).
 */
data class YLPrSearchCell(
    val cellType: CellType,
    val title: String,
    val imageUrl: String,
    val link: YLLink,
) {
    enum class CellType {
        SEARCH_RESULT,
        HISTORY,
    }

    interface Callback {
        fun onCellClick(cell: YLPrSearchCell)
    }

    var callback: Callback? = null

    fun onClick() {
        callback?.onCellClick(this)
    }
}
