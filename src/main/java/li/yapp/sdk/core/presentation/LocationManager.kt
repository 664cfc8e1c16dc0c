/*
 * Chains three steps, each of which can end the request. First comes a permission request through
 * PermissionManager. Then LocationRepository checks the device's location settings, and the system
 * dialog to turn them on may open. Only after both succeed does it return the repository's stream
 * of updates. Each outcome is its own result case, so a caller can tell a denied permission from
 * disabled settings. Factory takes the screen's PermissionManager and launcher.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.location.Location
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher

/**
 * Gets location updates for a screen: asks for the location permission and, when the device's
 * location settings are off, asks the user to turn them on.
 */
class LocationManager internal constructor(
    private val locationRepository: LocationRepository,
    private val permissionManager: PermissionManager,
    private val locationSettingsResultLauncher: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>,
) {

    interface Factory {
        fun create(
            permissionManager: PermissionManager,
            locationSettingsResultLauncher: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>,
        ): LocationManager
    }

    sealed class RequestLocationUpdatesResult {
        class Success(val locationUpdates: Flow<Location>) : RequestLocationUpdatesResult()

        object PermissionDenied : RequestLocationUpdatesResult()

        object UseLocationSettingsDisabled : RequestLocationUpdatesResult()
    }

    /**
     * Either location permission is enough; the updates are as precise as the grant allows.
     */
    suspend fun requestLocationUpdates(): RequestLocationUpdatesResult {
        // Only missing permissions open a dialog; ones granted before come back in the result as
        // granted.
        val result = permissionManager.requestPermissionsIfNeed(LOCATION_PERMISSIONS)
        if (result.grantedPermissions.none { it in LOCATION_PERMISSIONS }) {
            return RequestLocationUpdatesResult.PermissionDenied
        }
        val settingsEnabled = locationRepository.checkLocationSettings { exception ->
            val request = IntentSenderRequest.Builder(exception.resolution).build()
            // Returns true only when the settings dialog ends with RESULT_OK; a null launch result
            // counts as false.
            locationSettingsResultLauncher.launchSync(request)?.resultCode == Activity.RESULT_OK
        }
        if (!settingsEnabled) {
            return RequestLocationUpdatesResult.UseLocationSettingsDisabled
        }
        // Reached only with a location permission granted and the settings on.
        return RequestLocationUpdatesResult.Success(locationRepository.requestLocationUpdates())
    }

    private companion object {
        val LOCATION_PERMISSIONS = listOf(
            PermissionManager.Permission.ACCESS_FINE_LOCATION,
            PermissionManager.Permission.ACCESS_COARSE_LOCATION,
        )
    }
}
