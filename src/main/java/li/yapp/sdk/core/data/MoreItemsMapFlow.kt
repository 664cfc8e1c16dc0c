/*
 * Adapts a flow of tab bar feeds into a flow of more-menu lists. Each collect subscribes upstream
 * again through a fresh MoreItemsMapCollector, so it emits one list per feed.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class MoreItemsMapFlow(
    private val upstream: Flow<YLTabbarJSON.Feed>
) : Flow<List<NavigationItem>> {
    override suspend fun collect(
        collector: FlowCollector<List<NavigationItem>>
    ) = upstream.collect(MoreItemsMapCollector(collector))
}
