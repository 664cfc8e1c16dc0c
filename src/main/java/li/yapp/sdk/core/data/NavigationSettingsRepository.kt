/*
 * Exposes three shared views of the tab bar settings: tab bar items, more-menu items and
 * navigation bar button items. Each is created once, on first access, from its own observe()
 * stream and its own mapping flow. Each is then held as a StateFlow in the application coroutine
 * scope.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.di.ApplicationCoroutineScope

class NavigationSettingsRepository(
    tabBarSettingsRepository: TabBarSettingsRepository,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope
) {
    val tabBarItems: Flow<List<NavigationItem>>
        by lazy {
            // WhileSubscribed(5000L) starts observe() with the first collector and stops it 5
            // seconds after the last one leaves, so a collector returning within that window gets
            // the cached list at once. The null initial value is a placeholder that filterNotNull
            // hides, so collectors see only real lists. StateFlow also skips a list equal to the
            // previous one.
            TabBarItemsMapFlow(
                tabBarSettingsRepository
                    .observe()
            )
                .stateIn(
                    scope = coroutineScope,
                    started = SharingStarted.WhileSubscribed(5000L),
                    initialValue = null
                )
                .filterNotNull()
        }
    val moreItems: Flow<List<NavigationItem>>
        by lazy {
            // This uses the same sharing rules as tabBarItems, with a separate upstream collection
            // of observe().
            MoreItemsMapFlow(
                tabBarSettingsRepository
                    .observe()
            )
                .stateIn(
                    scope = coroutineScope,
                    started = SharingStarted.WhileSubscribed(5000L),
                    initialValue = null
                )
                .filterNotNull()
        }
    val navigationBarButtonItems: Flow<List<NavigationItem>>
        by lazy {
            // This uses the same sharing rules again. An empty list from the mapper is a real
            // value and is delivered.
            NavigationBarButtonItemsMapFlow(
                tabBarSettingsRepository
                    .observe()
            )
                .stateIn(
                    scope = coroutineScope,
                    started = SharingStarted.WhileSubscribed(5000L),
                    initialValue = null
                )
                .filterNotNull()
        }
}
