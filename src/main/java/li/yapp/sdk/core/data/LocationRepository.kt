/*
 * Wraps the fused location and settings clients from Google Play services in coroutine calls.
 * checkLocationSettings asks whether device settings satisfy the shared high-accuracy request and
 * lets the caller try to resolve a resolvable failure. getLastLocation returns one cached fix or
 * null. requestLocationUpdates streams fixes until its collector stops. All three use
 * defaultLocationRequest from the companion, either directly or as a default argument.
 */
package li.yapp.sdk.core.data

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 位置情報を取得するためのRepository
 */
internal class LocationRepository @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
) {

    /**
     * Returns true when settings already suffice; otherwise returns the result of onFailure for a
     * ResolvableApiException, and false for a null callback or any other exception.
     */
    suspend fun checkLocationSettings(onFailure: (suspend (ResolvableApiException) -> Boolean)?): Boolean {
        val locationSettingsRequest = LocationSettingsRequest.Builder().apply {
            addLocationRequest(defaultLocationRequest)
        }.build()
        // Task listeners are bridged to the coroutine by resuming with a Result, so failures are
        // returned to this method rather than thrown.
        val result = suspendCoroutine<Result<Boolean>> { continuation ->
            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener {
                    continuation.resume(Result.success(true))
                }.addOnFailureListener {
                    continuation.resume(Result.failure(it))
                }
        }
        return when {
            result.isSuccess -> result.getOrDefault(false)
            result.isFailure && onFailure != null -> {
                result.exceptionOrNull()
                    ?. let { it as? ResolvableApiException }
                    ?. let { onFailure(it) }
                    ?: false
            }
            else -> false
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun getLastLocation(): Location? = suspendCoroutine { continuation ->
        val callback = LocationResumeCallback(continuation)
        // The continuation is resumed through the callback, or with null when location is unavailable.
        // If either query fails, the continuation is resumed with null.
        fusedLocationProviderClient.getLocationAvailability().addOnSuccessListener { locationAvailability ->
            if (locationAvailability.isLocationAvailable) {
                // Reached only when location is reported available; the task's result is passed to
                // LocationResumeCallback's invoke.
                fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(callback::invoke)
                    .addOnFailureListener { continuation.resume(null) }
            } else {
                continuation.resume(null)
            }
        }.addOnFailureListener {
            continuation.resume(null)
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(locationRequest: LocationRequest = defaultLocationRequest): Flow<Location> = callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation
                if (location != null) {
                    // Results without a lastLocation are skipped; trySendBlocking blocks the
                    // main-looper thread while the channel buffer is full instead of dropping the
                    // fix.
                    trySendBlocking(location)
                }
            }
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        // Keeps the flow open until the collector is cancelled, then unregisters the callback so
        // updates stop.
        awaitClose {
            fusedLocationProviderClient.removeLocationUpdates(callback)
        }
    }

    companion object {
        /**
         * Asks for high-accuracy fixes every 1000 ms, accepting them as often as every 100 ms.
         */
        private val defaultLocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 1000
            fastestInterval = 100
        }
    }
}
