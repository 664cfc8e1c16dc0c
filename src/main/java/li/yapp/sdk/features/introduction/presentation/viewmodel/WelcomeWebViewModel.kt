/*
 * Supports the welcome web screen by passing loaded links to the use case and working out which
 * permissions belong to the page at a given index. findPermissionsListFromUrl matches a permission
 * entry by the link's href and drops TANGERINE when that module is disabled.
 * updateDisplayedPermission reuses that result and stores it as displayed in a coroutine.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData
import li.yapp.sdk.support.YLTangerine
import kotlinx.coroutines.launch

class WelcomeWebViewModel(
    welcomeUseCase: WelcomeUseCase,
    private val tangerineModule: YLTangerine,
    private val application: Application
) : ViewModel() {
    private val useCase = welcomeUseCase

    fun addLoadedLink(link: String) {
        useCase.addLoadedLink(link)
    }

    fun findPermissionsListFromUrl(data: WelcomeWebData, targetIndex: Int): List<PermissionManager.Permissions> {
        // targetIndex must be within data.links or indexing throws. If no entry matches the href,
        // or the entry's permissionList is null, the result is an empty list.
        val targetPermission = data.permissionsList.find { permission ->
            permission.href == data.links[targetIndex].href
        } ?: return emptyList()
        return targetPermission.permissionList?.filter { permission ->
            !(permission == PermissionManager.Permissions.TANGERINE && !tangerineModule.isTangerineEnabled(application))
        } ?: emptyList()
    }

    fun updateDisplayedPermission(data: WelcomeWebData, targetIndex: Int) {
        val permissions = findPermissionsListFromUrl(data, targetIndex)
        // Nothing is recorded when the filtered list is empty.
        if (permissions.isEmpty()) return
        viewModelScope.launch {
            useCase.addDisplayedPermission(permissions)
        }
    }
}
