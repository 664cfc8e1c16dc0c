/*
 * Shows a modal dialog with a message and one cancel button that dismisses it, and reports its
 * closing to an optional listener. newInstance puts the message into the arguments, and
 * onCreateDialog reads it back into the layout. The listener is called from onDestroyView rather
 * than from the button, so it runs on any teardown that reaches that callback, not only a tap on
 * cancel.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.R
import java.io.Serializable

class YLGPSDialog : DialogFragment() {

    companion object {

        val TAG: String = YLGPSDialog::class.java.simpleName

        private const val ARGS_TITLE = "ARGS_TITLE"

        fun newInstance(title: String): YLGPSDialog {
            return YLGPSDialog().apply {
                this.arguments = Bundle().apply {
                    putString(ARGS_TITLE, title)
                }
            }
        }
    }

    interface OnDialogCloseListener : Serializable {
        fun onDialogClosed()
    }

    /**
     * Set only as a field and not saved in the arguments, so after the system recreates the dialog
     * it is null and no close callback runs.
     */
    var dialogCloseListener: OnDialogCloseListener? = null
    private val cancelClickListener = View.OnClickListener { dismiss() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(activity, R.style.YLDialogTheme)
        // With no window, the base DialogFragment dialog is returned, without this layout, message
        // or button.
        val window = dialog.window ?: return super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(R.layout.dialog_gps)

        val title = arguments?.getString(ARGS_TITLE, "") ?: ""
        // Both views are looked up as nullable, so a layout lacking either id leaves that part
        // unset instead of throwing.
        val titleText: TextView? = dialog.findViewById(R.id.content_text)
        val cancelButton: Button? = dialog.findViewById(R.id.cancel_button)

        titleText?.text = title
        cancelButton?.setOnClickListener(cancelClickListener)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogCloseListener?.onDialogClosed()
    }
}
