/*
 * Measures with Location.distanceBetween, which writes the distance in metres into results[0].
 * Dividing by 1000 gives kilometres: 2500 m is 2.5 km, and with maxDistance 2.0 that returns null.
 */
package li.yapp.sdk.features.shop.domain.extension

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.domain.entity.LocationDistance

/**
 * The distance from location to this point in kilometres, or null when it is beyond
 * maxDistance kilometres (too far to be worth showing).
 */
fun LatLng.calculateDistance(location: Location, maxDistance: Double): LocationDistance? {
    val results = FloatArray(1)
    Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, results)
    val kilometres = results[0] / 1000.0
    // A distance exactly equal to maxDistance is kept, because only a larger one returns null.
    return if (kilometres > maxDistance) null else LocationDistance(kilometres)
}
