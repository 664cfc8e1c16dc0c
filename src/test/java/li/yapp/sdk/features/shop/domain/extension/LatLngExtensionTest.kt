/*
 * Checks the LatLng calculateDistance extension, which measures the distance from a Location and
 * returns null past a limit.
 */
package li.yapp.sdk.features.shop.domain.extension

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LatLngExtensionTest {
    private val shibuya = Location("gps").apply { latitude = 35.6580; longitude = 139.7016 }

    @Test
    fun measuresKilometresUpToTheLimit() {
        val yokohama = LatLng(35.4658, 139.6223)

        // Yokohama to Shibuya is taken as 22.7 km, with 0.5 km of slack; the distance is in
        // kilometres and the limit given is 100.
        assertEquals(22.7, yokohama.calculateDistance(shibuya, 100.0)!!.distance, 0.5)
        // Umeda is about 400 km away: beyond a 100 km limit it has no distance.
        assertNull(LatLng(34.7025, 135.4959).calculateDistance(shibuya, 100.0))
    }
}
