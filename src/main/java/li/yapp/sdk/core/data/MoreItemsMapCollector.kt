/*
 * Turns each tab bar feed into the item list for the more menu. It keeps only the entries flagged
 * as more entries, maps each one to a normal navigation item, and passes one list per feed to the
 * downstream collector.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class MoreItemsMapCollector<T>(
    private val downstream: FlowCollector<List<NavigationItem>>
) : FlowCollector<T> {
    /**
     * The unchecked cast throws ClassCastException if anything other than a feed arrives. The
     * wrapping flow supplies only feeds. An empty list is still emitted when no entry qualifies.
     */
    override suspend fun emit(
        value: T
    ) {
        (value as YLTabbarJSON.Feed)
            .run {
                entry
                    .mapNotNull { entry ->
                        val isMore = entry
                            .category
                            .any {
                                // Both conditions must hold on the same category, so a scheme
                                // containing tabbar?more with a term other than "1" does not
                                // count.
                                it.scheme.contains("tabbar?more")
                                        && it.term == "1"
                            }
                        if (isMore) {
                            NavigationItem(
                                type = NavigationItem.Type.Normal,
                                title = entry.title,
                                imagePath = entry
                                    .content
                                    ?.src
                                    ?.run {
                                        // An empty src passes through as the empty string without
                                        // being resolved, and a missing content or src leaves
                                        // imagePath null. The filter here is always COLOR,
                                        // whatever content says.
                                        if (isNotEmpty()) {
                                            BaseApplication.getIconPath(this)
                                        } else {
                                            this
                                        }
                                    },
                                filterType = YLContent.Filter.COLOR,
                                entry = entry
                            )
                        } else {
                            null
                        }
                    }
            }
            .let { downstream.emit(it) }
    }
}
