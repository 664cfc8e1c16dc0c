/*
 * Turns a tap on a check-in action into navigation: a well-formed action URI goes to the dialog's
 * router, and anything else shows an error dialog.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.net.Uri
import android.view.View
import li.yapp.sdk.R

class CheckinActionClickListener(private val action: String, private val dialog: YLCheckinDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val uri = Uri.parse(action)
        // Both a scheme and a path must be present. The check-in dialog stays open behind the
        // error until its OK button dismisses it.
        if (uri.scheme.isNullOrEmpty() || uri.path.isNullOrEmpty()) {
            YLCheckinErrorDialog.show(
                dialog.requireActivity().supportFragmentManager,
                dialog.requireActivity().getString(R.string.checkin_dialog_connection_error),
                dialog.requireActivity().getString(R.string.checkin_dialog_ok),
                {
                    this.dialog.dismiss()
                },
                null,
                null
            )
        } else {
            dialog.router.redirect(dialog.requireActivity(), uri, "application/json")
            dialog.dismiss()
        }
    }
}
