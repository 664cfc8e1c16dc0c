/*
 * Exposes the tab bar settings' deep link allow list as a state flow held in the application
 * scope, so both getters read the latest value synchronously.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

class DeeplinkAllowListRepository(
    tabBarSettingsRepository: TabBarSettingsRepository,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope
) {
    /**
     * Collection starts on the first getter call, not at construction; until the settings flow
     * emits, readers see the initial value: disabled, with an empty list.
     */
    private val deepLinkAllowList by lazy {
        tabBarSettingsRepository.observe().map { it.setting.deepLinkAllowList }.stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = YLTabbarJSON.Feed.Setting.DeepLinkAllowList(
                enabled = "0",
                list = emptyList()
            )
        )
    }

    fun getDeepLinkAllowUrlList(): List<String> = deepLinkAllowList.value.list

    /**
     * Only the string "0" disables the list; "1" and any other value, such as "2", enable it.
     */
    fun isDeepLinkAllowListEnabled(): Boolean = when (deepLinkAllowList.value.enabled) {
        "0" -> false
        "1" -> true
        else -> true
    }

    companion object
}
