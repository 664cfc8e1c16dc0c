/*
 * Holds the fragment only to reach its activity. When the fragment is detached, activity is null
 * and the clicked view's context starts the settings screen instead.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Intent
import android.provider.Settings
import android.view.View

/**
 * Opens the device's location settings, so the user can turn location on and check in again.
 * Started from the button's own context, as the check-in may have closed by then.
 */
class GpsSettingsClickListener(
    private val fragment: GPSCheckinFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The intent carries no extras; it opens the system's location source settings screen.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        (fragment.activity ?: v.context).startActivity(intent)
    }
}
