/*
 * Persists app-review prompt settings in a preferences DataStore named "review" and reads them
 * back as domain values. Each public read takes the first snapshot of the store's data flow and
 * maps raw keys into a value, using defaults where keys are missing. Writes each go through a
 * single edit transaction. Triggers are kept as a set of type names plus per-type fields. Reading
 * triggers that exist only under the single-type key also writes them back in the set form.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import java.util.Date
import java.util.Locale

class ReviewDataStoreDataSource(private val context: android.content.Context) {

    /**
     * Every read and write in this class goes through this one store, so the keys below share a
     * single preferences file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "review")

    private val dialogTypeKey = stringPreferencesKey("dialog_type")
    private val triggerTypeKey = stringPreferencesKey("trigger_type")
    /**
     * Holds the trigger type names; the single-name key above is read only when this set is
     * absent.
     */
    private val triggerTypesKey = stringSetPreferencesKey("trigger_types")

    private val triggerCouponHourKey = intPreferencesKey("trigger_coupon_hour")
    /**
     * Stored as epoch milliseconds, with 0 standing for "not used yet".
     */
    private val triggerCouponUsedTimeKey = longPreferencesKey("trigger_coupon_used_time")

    private val triggerActiveDayKey = intPreferencesKey("trigger_active_day")
    private val triggerBeginTimeKey = longPreferencesKey("trigger_begin_time")
    private val triggerLastActiveTimeKey = longPreferencesKey("trigger_last_active_time")
    private val triggerActiveDayCounterKey = intPreferencesKey("trigger_active_day_counter")
    private val requestingReviewTriggerKey = stringPreferencesKey("requesting_review_trigger")

    private val shownTestModeDialogKey = booleanPreferencesKey("shown_test_mode_dialog")

    // Falls back to the single stored trigger type and saves it again in the trigger set form
    private suspend fun triggers(prefs: Preferences): List<ReviewTrigger> =
        prefs[triggerTypesKey]?.map { type ->
            readTrigger(prefs, type)
        } ?: (prefs[triggerTypeKey]?.let { triggerType ->
            listOf(readTrigger(prefs, triggerType.uppercase(Locale.ROOT))).also {
                // This write goes through updateTriggerType, so after one read the set key exists
                // and later reads take the first branch.
                updateTriggerType(types = it)
            }
        } ?: emptyList())

    private fun readTrigger(prefs: Preferences, type: String): ReviewTrigger {
        return when (type) {
            "COUPON" -> {
                // A coupon trigger without stored hours cannot be built, so it reads as Nothing
                // rather than a partial Coupon.
                val hours = prefs[triggerCouponHourKey] ?: return ReviewTrigger.Nothing
                // A stored 0 becomes null, mirroring updateTriggerType, which writes 0 for a null
                // date; for example 1700000000000 becomes a Date and 0 becomes null.
                val usedTime = prefs[triggerCouponUsedTimeKey]?.takeIf { it != 0L }?.let(::Date)

                ReviewTrigger.Coupon(hours, usedTime)
            }
            "ACTIVE" -> {
                val days = prefs[triggerActiveDayKey] ?: return ReviewTrigger.Nothing
                val beginTime = prefs[triggerBeginTimeKey]?.takeIf { it != 0L }?.let(::Date)
                val lastActiveTime = prefs[triggerLastActiveTimeKey]?.takeIf { it != 0L }?.let(::Date)
                // Unlike days, a missing counter is not fatal and starts from 0.
                val dayCounter = prefs[triggerActiveDayCounterKey] ?: 0
                ReviewTrigger.Active(days, beginTime, lastActiveTime, dayCounter)
            }
            else -> ReviewTrigger.Nothing
        }
    }

    suspend fun dialogType() = context.dataStore.data
        .catchIOException()
        .map { ReviewDialogType.from(it[dialogTypeKey]) }
        .first()

    suspend fun shownTestModeDialog() = context.dataStore.data
        .catchIOException()
        .map { it[shownTestModeDialogKey] ?: false }
        .first()

    suspend fun requestingReviewTriggerType() = context.dataStore.data
        .catchIOException()
        .map {
            // valueOf throws for a name that is not a Type constant, so such a stored name falls
            // back to NOTHING instead of failing the read.
            try {
                it[requestingReviewTriggerKey]?.let { name -> ReviewTrigger.Type.valueOf(name) }
                    ?: ReviewTrigger.Type.NOTHING
            } catch (e: Exception) {
                ReviewTrigger.Type.NOTHING
            }
        }
        .first()

    suspend fun deleteReviewSetting() {
        // Removes every key in the store, including the test-mode dialog flag and the requesting
        // trigger.
        context.dataStore.edit {
            it.clear()
        }
    }

    suspend fun triggers() = context.dataStore.data
        .catchIOException()
        .map { triggers(it) }
        .first()

    suspend fun updateDialogType(type: ReviewDialogType) {
        context.dataStore.edit {
            it[dialogTypeKey] = type.name
        }
    }

    suspend fun updateShownTestModeDialog(value: Boolean) {
        context.dataStore.edit {
            it[shownTestModeDialogKey] = value
        }
    }

    suspend fun updateRequestingReviewTrigger(type: ReviewTrigger.Type) {
        context.dataStore.edit {
            it[requestingReviewTriggerKey] = type.name
        }
    }

    suspend fun updateTriggerType(types: List<ReviewTrigger>) {
        context.dataStore.edit {
            // Only the names go in the set, so two triggers of the same type collapse to one
            // entry, and the later one's fields overwrite the earlier one's. readTrigger rebuilds
            // only COUPON and ACTIVE names; any other name reads back as Nothing.
            it[triggerTypesKey] = types.map { t -> t.type.name }.toSet()
            // Field keys of types missing from the list are left as they were, so only the name
            // set decides which triggers are read back.
            types.forEach { trigger ->
                when (trigger) {
                    is ReviewTrigger.Coupon -> {
                        it[triggerCouponHourKey] = trigger.hours
                        it[triggerCouponUsedTimeKey] = trigger.usedTime?.time ?: 0
                    }
                    is ReviewTrigger.Active -> {
                        it[triggerActiveDayKey] = trigger.days
                        it[triggerBeginTimeKey] = trigger.beginTime?.time ?: 0
                        it[triggerLastActiveTimeKey] = trigger.lastActiveTime?.time ?: 0
                        it[triggerActiveDayCounterKey] = trigger.dayCounter
                    }
                    else -> {}
                }
            }
        }
    }

    companion object
}
