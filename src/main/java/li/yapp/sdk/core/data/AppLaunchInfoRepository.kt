/*
 * Reads the current tab bar settings once and turns each contributor entry into an AppLaunchInfo
 * that keeps its uri and name.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.domain.entity.AppLaunchInfo

class AppLaunchInfoRepository(
    private val tabBarSettingsRepository: TabBarSettingsRepository,
) {

    suspend fun getAppLaunchInfoList(): List<AppLaunchInfo> =
        tabBarSettingsRepository.observe().first().contributor
            .map { AppLaunchInfo(it.uri, it.name) }
}
