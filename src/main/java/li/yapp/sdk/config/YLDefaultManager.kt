/*
 * Keeps the app's lasting identifiers and settings in one private SharedPreferences file and tells
 * registered listeners when a tracked value changes. String items go through read, which turns a
 * missing key into an empty string, and through write, which stores a value and notifies only when
 * it differs. Installation ids, geofence ids and notification times sit beside them under their
 * own keys, and listeners never hear of them. getInstance shares one manager per process, so every
 * listener sees each change.
 */
package li.yapp.sdk.config

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLFederation

/**
 * The app's stored settings and identifiers: activation code, ids the server gave this
 * installation, the member id and the ids of partner services. Listeners hear of each change.
 */
class YLDefaultManager(context: Context) {

    /**
     * The values listeners are told about.
     */
    enum class Item(val key: String) {
        /**
         * key is the SharedPreferences key under which each item's string is kept.
         */
        ActivationCode("activation_code"),
        Local("local"),
        Sku("sku"),
        DeviceId("device_id"),
        ApplicationId("application_id"),
        ExternalMemberId("external_member_id"),
        KarteId("karte_id"),
    }

    interface ValueUpdateListener {
        fun onValueUpdate(item: Item, value: String?)
    }

    /**
     * Built on the application context, so the manager never keeps an activity alive.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Safe to change while a change is being reported.
     */
    val valueUpdateListeners: MutableList<ValueUpdateListener> = CopyOnWriteArrayList()

    var activationCode: String
        get() = read(Item.ActivationCode)
        set(value) = write(Item.ActivationCode, value)

    /**
     * The activation code last chosen from the device language.
     */
    var local: String
        get() = read(Item.Local)
        set(value) = write(Item.Local, value)

    var sku: String
        get() = read(Item.Sku)
        set(value) = write(Item.Sku, value)

    var deviceId: String
        get() = read(Item.DeviceId)
        set(value) = write(Item.DeviceId, value)

    var applicationId: String
        get() = read(Item.ApplicationId)
        set(value) = write(Item.ApplicationId, value)

    var externalMemberId: String
        /**
         * The explicit JvmName keeps these accessors from clashing on the JVM with
         * getExternalMemberId and setExternalMemberId below, which have the same signatures.
         */
        @JvmName("externalMemberIdValue") get() = read(Item.ExternalMemberId)
        @JvmName("externalMemberIdValue") set(value) = write(Item.ExternalMemberId, value)

    /**
     * Read-only here: among the shown methods, only saveFederatedIds and removeAll change it.
     */
    val karteId: String
        get() = read(Item.KarteId)

    /**
     * The id of this installation, made once and kept.
     */
    val udid: String
        get() = prefs.getString(KEY_UDID, null) ?: UUID.randomUUID().toString().also {
            // apply writes to disk in the background, but the in-memory value is updated at once,
            // so the next read returns this same id.
            prefs.edit().putString(KEY_UDID, it).apply()
        }

    fun getExternalMemberId(): String = externalMemberId

    fun setExternalMemberId(memberId: String) {
        externalMemberId = memberId
    }

    /**
     * The id sent as X-UUID; with renew a new one replaces the stored one (the server refused the
     * old one).
     */
    fun getUUID(renew: Boolean): String {
        val stored = prefs.getString(KEY_UUID, null)
        // An empty stored id counts as missing, so a blank value is replaced rather than returned.
        if (!renew && !stored.isNullOrEmpty()) {
            return stored
        }
        val created = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_UUID, created).apply()
        return created
    }

    /**
     * Keeps the partner services' ids the bootstrap answer gave.
     */
    fun saveFederatedIds(bootstrapJson: YLBootstrapJSON) {
        // Entries with other names are ignored. If the name appears twice the last id wins, and
        // write notifies only when that id differs from the stored one.
        for (federation in bootstrapJson.federatedIds) {
            if (federation.name == YLFederation.Name.KARTE.value) {
                write(Item.KarteId, federation.id)
            }
        }
    }

    /**
     * Kept as a string set, so duplicates are dropped and the order given to setGeofenceIds is
     * lost.
     */
    fun getGeofenceIds(): List<String> =
        prefs.getStringSet(KEY_GEOFENCE_IDS, null)?.toList() ?: emptyList()

    fun setGeofenceIds(geofenceIds: List<String>) {
        prefs.edit().putStringSet(KEY_GEOFENCE_IDS, geofenceIds.toSet()).apply()
    }

    /**
     * When a notification of this type and entry was last shown, in ms; 0 when never.
     */
    fun getLastNotificationTime(type: String, eid: String): Long =
        prefs.getLong("$KEY_LAST_NOTIFICATION_PREFIX$type:$eid", 0L)

    /**
     * Key example: type "geo" and eid "12" give "last_notification:geo:12".
     */
    fun setLastNotificationTime(type: String, eid: String, timeMs: Long) {
        prefs.edit().putLong("$KEY_LAST_NOTIFICATION_PREFIX$type:$eid", timeMs).apply()
    }

    /**
     * Forgets every stored value; listeners hear of each item that is cleared.
     */
    fun removeAll() {
        // This also drops udid, uuid, geofence ids and notification times, which no listener hears
        // about; the next udid or getUUID call makes fresh ids.
        prefs.edit().clear().apply()
        for (item in Item.values()) {
            // Listeners get null here, while a later read of the same item returns an empty
            // string.
            notify(item, null)
        }
    }

    private fun read(item: Item): String = prefs.getString(item.key, null).orEmpty()

    private fun write(item: Item, value: String) {
        // Skipping equal values keeps listeners from hearing of changes that did not happen, e.g.
        // setting sku to "" when none was stored.
        if (read(item) == value) {
            return
        }
        prefs.edit().putString(item.key, value).apply()
        notify(item, value)
    }

    private fun notify(item: Item, value: String?) {
        // Listeners run synchronously on the caller's thread; the copy-on-write list lets a
        // listener remove itself during the loop.
        for (listener in valueUpdateListeners) {
            listener.onValueUpdate(item, value)
        }
    }

    companion object {
        private const val PREFERENCES_NAME = "yl_default"
        private const val KEY_UDID = "udid"
        private const val KEY_UUID = "uuid"
        private const val KEY_GEOFENCE_IDS = "geofence_ids"
        private const val KEY_LAST_NOTIFICATION_PREFIX = "last_notification:"

        @Volatile
        private var instance: YLDefaultManager? = null

        /**
         * One manager for the process, so every listener hears every change.
         */
        @JvmStatic
        fun getInstance(context: Context): YLDefaultManager =
            instance ?: synchronized(this) {
                // The second check under the lock stops two threads that both saw null from making
                // two managers; the volatile field makes the finished instance visible to other
                // threads.
                instance ?: YLDefaultManager(context.applicationContext).also { instance = it }
            }
    }
}
