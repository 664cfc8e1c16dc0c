package li.yapp.sdk.core.presentation.view.dialog

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import li.yapp.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class YLMessageDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }
        .setup()
        .get()

    private fun show(dialog: YLMessageDialog): AlertDialog {
        dialog.show(activity.supportFragmentManager, "message")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog as AlertDialog
    }

    @Test
    fun positiveButtonRunsTheListenerThenCloses() {
        val dialog = YLMessageDialog.newInstance("Title", "Message", "OK", "")
        var clicked = false
        dialog.setPositiveClickListener { clicked = true }
        val alert = show(dialog)

        val positive = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("OK", positive.text.toString())
        positive.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(clicked)
        assertFalse(alert.isShowing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("message"))
    }

    @Test
    fun anEmptyLabelLeavesItsButtonOut() {
        val alert = show(YLMessageDialog.newInstance("Message", "OK"))

        assertEquals(View.VISIBLE, alert.getButton(DialogInterface.BUTTON_POSITIVE).visibility)
        assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun negativeButtonClosesWithoutTheListener() {
        val dialog = YLMessageDialog.newInstance(null, "Log out?", "Log out", "Cancel")
        var clicked = false
        dialog.setPositiveClickListener { clicked = true }
        val alert = show(dialog)

        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(clicked)
        assertFalse(alert.isShowing)
    }
}
