package li.yapp.sdk.features.introduction.data

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * The welcome pages and the permissions they ask for, as the tab bar settings give them: the
 * welcome pages are the tab bar feed's links of rel "introduction", in their order.
 */
class WelcomeSettingsRepository(
    private val tabBarSettingsRepository: TabBarSettingsRepository
) {
    /**
     * Waits for the first tab bar settings (the cached or the downloaded ones).
     */
    suspend fun getLinks(): List<YLLink> =
        tabBarSettingsRepository.observe().first().link.filter { it.rel == REL_INTRODUCTION }

    suspend fun getPermissions(): List<YLTabbarJSON.Feed.Permission> =
        tabBarSettingsRepository.observe().first().permission

    companion object {
        const val REL_INTRODUCTION = "introduction"
    }
}
