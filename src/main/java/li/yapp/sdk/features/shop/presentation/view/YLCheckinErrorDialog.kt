/*
 * Shows a modal error dialog with a message and up to two buttons, each running the caller's
 * listener and then dismissing. The companion's show() removes any dialog already registered under
 * the shared tag, packs the message and button labels into the arguments, attaches the listeners
 * and shows the new instance under that tag. onCreateDialog reads those arguments back into the
 * layout and hides any button whose label is empty.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import li.yapp.sdk.R

class YLCheckinErrorDialog : DialogFragment() {

    /**
     * These listeners live only in fields, not in the arguments, so a dialog the system recreates
     * keeps its labels but its buttons only dismiss.
     */
    var positiveClickListener: View.OnClickListener? = null
    var negativeClickListener: View.OnClickListener? = null

    // Forwards the tap to the listener set by the caller and closes the dialog.
    private val positiveClickHandler = View.OnClickListener { view ->
        positiveClickListener?.onClick(view)
        dismiss()
    }
    private val negativeClickHandler = View.OnClickListener { view ->
        negativeClickListener?.onClick(view)
        dismiss()
    }

    companion object {

        const val CHECKIN_DIALOG_ERROR_TAG = "CHECKIN_DIALOG_ERROR_TAG"

        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_POSITIVE_TEXT = "ARGS_POSITIVE_TEXT"
        private const val ARGS_NEGATIVE_TEXT = "ARGS_NEGATIVE_TEXT"

        private val TAG = YLCheckinErrorDialog::class.simpleName

        fun show(
            fragmentManager: FragmentManager,
            message: String,
            positiveText: String,
            positiveListener: View.OnClickListener? = null,
            negativeText: String? = null,
            negativeListener: View.OnClickListener? = null
        ) {
            // Removing the dialog already under this tag means a repeated call replaces the
            // earlier dialog instead of stacking a second one with the same tag; with none
            // present, nothing is committed.
            fragmentManager.findFragmentByTag(CHECKIN_DIALOG_ERROR_TAG)?.let {
                fragmentManager.commit {
                    remove(it)
                }
            }

            // negativeText may be null; getString then returns the "" default, which hides the
            // negative button, so show(fm, msg, "OK") gives a dialog with only the OK button.
            val args = bundleOf(
                ARGS_TITLE to message,
                ARGS_POSITIVE_TEXT to positiveText,
                ARGS_NEGATIVE_TEXT to negativeText
            )

            val dialog = YLCheckinErrorDialog().apply {
                arguments = args
                positiveClickListener = positiveListener
                negativeClickListener = negativeListener
            }
            dialog.show(fragmentManager, CHECKIN_DIALOG_ERROR_TAG)
        }
    }

    /**
     * requestFeature must run before setContentView, or the window throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity or a window, this falls back to the base DialogFragment
        // dialog, which has none of this layout or its buttons.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(activity, R.style.YLDialogTheme)
        val window = dialog.window ?: return super.onCreateDialog(savedInstanceState)
        // Touches outside the dialog do not close it, so it closes through a button or a back
        // press.
        dialog.setCanceledOnTouchOutside(false)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setContentView(R.layout.dialog_checkin_error)

        // Missing arguments or keys become empty strings: the message is blank and the matching
        // buttons are hidden rather than the dialog failing.
        val title = arguments?.getString(ARGS_TITLE, "") ?: ""
        val positiveText = arguments?.getString(ARGS_POSITIVE_TEXT, "") ?: ""
        val negativeText = arguments?.getString(ARGS_NEGATIVE_TEXT, "") ?: ""

        val contentText: TextView = dialog.findViewById(R.id.content_text)
        val positiveButton: Button = dialog.findViewById(R.id.positive_button)
        val negativeButton: Button = dialog.findViewById(R.id.negative_button)

        contentText.text = title

        // GONE rather than INVISIBLE, so a button with no label takes no space in the layout.
        positiveButton.visibility = if (positiveText.isEmpty()) View.GONE else View.VISIBLE
        positiveButton.text = positiveText
        positiveButton.setOnClickListener(positiveClickHandler)

        negativeButton.visibility = if (negativeText.isEmpty()) View.GONE else View.VISIBLE
        negativeButton.text = negativeText
        negativeButton.setOnClickListener(negativeClickHandler)

        return dialog
    }
}
