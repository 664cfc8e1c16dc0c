/*
 * Shows a spinner-style progress dialog with the loading message. onCreateDialog creates one
 * ProgressDialog lazily and reuses it on later calls, getDialog hands back that same instance, and
 * onDestroy drops it.
 */
package li.yapp.sdk.core.presentation.view

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.R

class YLLoadingDialogFragment: DialogFragment() {
    private var progressDialog: ProgressDialog? = null

    override fun getDialog(): Dialog? {
        return progressDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reuses the dialog on repeated calls instead of building a new one.
        if (progressDialog == null) {
            @Suppress("DEPRECATION")
            progressDialog = ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT)
            progressDialog!!.setMessage(getString(R.string.loading))
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }

        return progressDialog!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so a later onCreateDialog builds a new dialog rather than reusing one tied
        // to the destroyed fragment.
        progressDialog = null
    }

    companion object {
        fun newInstance() : YLLoadingDialogFragment {
            return YLLoadingDialogFragment()
        }
    }
}
