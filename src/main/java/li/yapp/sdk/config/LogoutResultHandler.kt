/*
 * Handles a logout result passed as Any: success restarts the app through YLRouter, and failure
 * shows an error dialog with an OK button.
 */
package li.yapp.sdk.config

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog

class LogoutResultHandler(private val context: Context) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // The cast throws if p1 is not a Boolean.
        val logoutSuccess = p1 as Boolean
        if (logoutSuccess) {
            YLRouter.restartApp(context)
        } else {
            val title = context.getString(R.string.auth_title_logout_error)
            val message = context.getString(R.string.auth_message_logout_error)
            val cancelTitle = context.getString(android.R.string.ok)
            // The context must be an AppCompatActivity whose fragment manager hosts the dialog, or
            // the cast throws.
            YLMessageDialog.newInstance(title, message, cancelTitle, "").show((context as AppCompatActivity).supportFragmentManager, "")
        }
    }
}
