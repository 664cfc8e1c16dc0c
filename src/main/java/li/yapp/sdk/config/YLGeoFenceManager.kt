/*
 * Replaces the registered geofences with ones built from notification entries. Each call first
 * unregisters the ids kept in memory and the ids saved in preferences. If fine location is
 * granted, it then parses the region of each geofence-type entry into a circular Geofence and
 * saves every entry id to preferences. It registers all fences with one broadcast PendingIntent
 * that carries the entries as JSON. The id list and pending entries are object state shared across
 * calls.
 */
package li.yapp.sdk.config

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

import li.yapp.sdk.R
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

object YLGeoFenceManager {

    /**
     * Ids recorded by the last registering call; they are removed at the start of the next call.
     */
    private val geofenceIds = ArrayList<String>()
    private var pendingEntries: List<YLNotificationJSON.Entry>? = null

    fun connectGeoFence(
        context: Context,
        entries: List<YLNotificationJSON.Entry>
    ) {
        pendingEntries = entries

        if (geofenceIds.isNotEmpty()) {
            LocationServices.getGeofencingClient(context).removeGeofences(geofenceIds)
        }

        // Remove the geofences stored in the preferences
        val geofenceIdsPref = YLDefaultManager.getInstance(context).getGeofenceIds()
        if (geofenceIdsPref.isNotEmpty()) {
            LocationServices.getGeofencingClient(context).removeGeofences(geofenceIdsPref)
        }
        // Cleared before the empty check, so an empty list only unregisters and leaves the stored
        // preference ids unchanged.
        geofenceIds.clear()

        if (entries.isEmpty()) return

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val geofences = ArrayList<Geofence>()
            pendingEntries?.forEach {

                var notificationType = ""
                var region = ""

                it.category.forEach {category ->
                    if (category.scheme.contains("/ns/notification?type")) {
                        notificationType = category.term
                    } else if (category.scheme.contains("/ns/geofence?region")) {
                        region = category.term
                    }
                }

                // Every entry id is recorded, whether or not it is a geofence type.
                geofenceIds.add(it.id)

                if (notificationType == "geofence") {
                    // Expects a region such as geo:35.6,139.7;u=100. Splitting on geo: gives ""
                    // and "35.6,139.7;u=100", then ;u= separates the coordinates from the radius
                    // in meters, 100. A region without these parts throws.
                    val matchesGeo = region.split("geo:").dropLastWhile { it.isEmpty() }
                    val regionLogic = matchesGeo[1].split(";u=").dropLastWhile { it.isEmpty() }
                    val latLong = regionLogic[0].split(",").dropLastWhile { it.isEmpty() }
                    val latitude= latLong[0].toDouble()
                    val longitude = latLong[1].toDouble()
                    val radius = regionLogic[1].toFloat()
                    val responsiveness = context.resources.getInteger(R.integer.geofence_notification_responsiveness)
                    // Ids containing the character 2 trigger on exit, and all others trigger on
                    // enter.
                    val transition = if(it.id?.contains("2")==true) Geofence.GEOFENCE_TRANSITION_EXIT else Geofence.GEOFENCE_TRANSITION_ENTER
                    // An expiration of -1 keeps the fence until it is removed.
                    val addGeofence = Geofence.Builder()
                        .setRequestId(it.id)
                        .setCircularRegion(latitude, longitude, radius)
                        .setExpirationDuration(-1)
                        .setTransitionTypes(transition)
                        .setNotificationResponsiveness(responsiveness)
                        .build()

                    geofences.add(addGeofence)
                }
            }
            YLDefaultManager.getInstance(context).setGeofenceIds(geofenceIds)

            if (geofences.isNotEmpty()) {
                val intent = Intent(context, YLGeoFenceBroadcastReceiver::class.java)
                intent.putExtra("entries", YLGsonUtil.gson().toJson(pendingEntries))

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its entries extra on each call. On Android 12 and later it is marked mutable so
                // location services can add the geofence event data.
                val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
                val geofenceReq = GeofencingRequest.Builder().addGeofences(geofences).build()
                LocationServices.getGeofencingClient(context).addGeofences(geofenceReq, pendingIntent)
            }
        }
    }
}
