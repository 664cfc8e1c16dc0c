/*
 * Reads and clears, through the permission repository, the permissions recorded as already shown
 * on the intro screen; both calls suspend and add no logic of their own.
 */
package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.data.PermissionRepository
import li.yapp.sdk.core.presentation.PermissionManager

class YLMainUseCase(
    private val permissionRepository: PermissionRepository
) {
    suspend fun fetchDisplayedPermissions(): List<PermissionManager.Permissions> =
        permissionRepository.displayedAtIntroPermissions()

    suspend fun deleteDisplayedPermissions() {
        permissionRepository.deleteDisplayedAtIntroPermissions()
    }

    companion object
}
