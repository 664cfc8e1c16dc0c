/*
 * Supplier that returns the list state's currently visible item info, reading the layout info
 * fresh on every call.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

private class ContentsLayoutInfoLambda(
    private val listState: LazyListState,
) : () -> List<LazyListItemInfo> {
    override fun invoke(): List<LazyListItemInfo> = listState.layoutInfo.visibleItemsInfo
}
