/*
 * Checks resources under a ContextThemeWrapper for YLDialogTheme. It inflates the check-in dialog
 * layout and looks up the views and animation the dialog uses, formats a string resource, and
 * reads the theme's windowNoTitle attribute.
 */
package li.yapp.sdk

import android.graphics.drawable.AnimationDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * Wrapping the application context in YLDialogTheme lets theme attributes in the layout and
     * theme lookups resolve as they would in the dialog.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.YLDialogTheme)

    @Test
    fun checkinDialogLayoutHoldsTheViewsTheDialogLooksUp() {
        // Inflated with no parent, so the root's layout params are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_checkin, null)
        assertNotNull(view.findViewById<TextView>(R.id.content_text))
        assertNotNull(view.findViewById<TextView>(R.id.sub_content_text))
        assertNotNull(view.findViewById<Button>(R.id.get_stamp_button))
        val completion = view.findViewById<ImageView>(R.id.checkin_completion)
        // The drawable resource must load as an animation list for the cast in the dialog to
        // succeed.
        completion.setBackgroundResource(R.drawable.checkin_completion_animation)
        // YLCheckinDialog casts the background to an AnimationDrawable and starts it.
        assertTrue(completion.background is AnimationDrawable)
    }

    @Test
    fun readsAStringAndTheDialogThemeAttributes() {
        assertEquals("有効期限まで残り1時間2分3秒",
            context.getString(R.string.coupon_remain_hours, 1L, 2L, 3L))
        // The TypedArray has one slot, at index 0, for R.attr.windowNoTitle.
        val attrs = context.obtainStyledAttributes(R.style.YLDialogTheme, intArrayOf(R.attr.windowNoTitle))
        try {
            // The default is false, so the check fails if the theme does not set the attribute.
            assertTrue(attrs.getBoolean(0, false))
        } finally {
            // Recycled in finally so the TypedArray is released even when the assertion fails.
            attrs.recycle()
        }
    }
}
