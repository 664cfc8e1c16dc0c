/*
 * Maps each tab bar feed to a list that holds the navigation bar's right button item, or to an
 * empty list when the feed has no such entry, and sends it downstream.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class NavigationBarButtonItemsMapCollector<T>(
    private val downstream: FlowCollector<List<NavigationItem>>
) : FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        (value as YLTabbarJSON.Feed)
            .run {
                // The icon path is resolved whenever src is non-null, even when it is empty. The
                // filter falls back to COLOR only when content or its filter type is null.
                firstRightButtonEntry
                    ?.run {
                        NavigationItem(
                            type = NavigationItem.Type.Normal,
                            title = title,
                            imagePath = content
                                ?.src
                                ?.run { BaseApplication.getIconPath(this) },
                            filterType = content?.filterType ?: YLContent.Filter.COLOR,
                            entry = this
                        )
                    }
            }
            .run {
                // listOfNotNull gives a list of zero or one item, so downstream receives a list
                // for every feed.
                listOfNotNull(
                    this
                )
            }
            .let { downstream.emit(it) }
    }
}
