/*
 * Records which permissions were shown on the intro screen by saving their enum names through the
 * data store source, and turns the stored names back into PermissionManager.Permissions values
 * when they are read.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource
import li.yapp.sdk.core.presentation.PermissionManager

class PermissionRepository(
    private val dataStoreDataSource: PermissionDataStoreDataSource
) {

    /**
     * 인트로 화면에 노출되었던 권한을 저장합니다.
     */
    suspend fun addDisplayedAtIntroPermissions(permissions: List<PermissionManager.Permissions>) {
        // Only the enum names are stored, so reading them back depends on valueOf.
        dataStoreDataSource.addDisplayedAtIntroPermissions(permissions.map { it.name })
    }

    /**
     * 인트로 화면에 노출되었던 권한을 모두 삭제합니다.
     */
    suspend fun deleteDisplayedAtIntroPermissions() {
        dataStoreDataSource.deleteDisplayedAtIntroPermissions()
    }

    /**
     * 인트로 화면에 노출되었던 권한을 전부 가져옵니다.
     */
    suspend fun displayedAtIntroPermissions(): List<PermissionManager.Permissions> =
        dataStoreDataSource.displayedAtIntroPermissions().mapNotNull {
            try {
                PermissionManager.Permissions.valueOf(it)
            } catch (e: IllegalArgumentException) {
                // A stored name with no matching constant is dropped, so the list can be shorter
                // than what was stored.
                null
            }
        }
}
