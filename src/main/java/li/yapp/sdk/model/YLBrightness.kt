/*
 * Only the value 1 turns the override on; 0, 2 or any other number releases it.
 */
package li.yapp.sdk.model

import android.app.Activity
import android.view.WindowManager

/**
 * Switches the screen brightness of an activity's window, for screens that show a code to be
 * scanned: 1 sets the brightest screen, any other value gives the brightness back to the system.
 */
object YLBrightness {
    fun switchBrightness(activity: Activity, brightness: Int) {
        // With no window, nothing happens.
        val window = activity.window ?: return
        val attributes = window.attributes
        attributes.screenBrightness = if (brightness == 1) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        } else {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        // Writing the attributes back is what makes the window apply the new brightness.
        window.attributes = attributes
    }
}
