/*
 * Keeps the title, message and labels as arguments, so they survive recreation, while the click
 * listener is a plain field and does not. Once the dialog is shown, the positive button's click
 * handling is replaced by a DialogButtonClickListener holding this fragment.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.dialog.listeners.DialogButtonClickListener
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message with up to two buttons. An empty button label leaves that button out; the positive
 * button runs [buttonClickListener] and then closes the dialog, the negative one only closes it.
 */
class YLMessageDialog : DialogFragment() {

    /**
     * Null after recreation until set again.
     */
    @JvmField
    var buttonClickListener: View.OnClickListener? = null

    fun setPositiveClickListener(listener: View.OnClickListener?) {
        buttonClickListener = listener
    }

    /**
     * Adapts a plain function; passing null clears the listener.
     */
    fun setPositiveClickListener(listener: (() -> Unit)?) {
        buttonClickListener = listener?.let { View.OnClickListener { _ -> it() } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
        // Both a null and an empty title leave the dialog untitled.
        args.getString(ARG_TITLE)?.takeIf { it.isNotEmpty() }?.let { builder.setTitle(it) }
        builder.setMessage(args.getString(ARG_MESSAGE))
        val positive = args.getString(ARG_POSITIVE).orEmpty()
        // The builder gets a null listener; the positive button's real handling is set on show.
        if (positive.isNotEmpty()) builder.setPositiveButton(positive, null)
        val negative = args.getString(ARG_NEGATIVE).orEmpty()
        if (negative.isNotEmpty()) builder.setNegativeButton(negative, null)
        val dialog = builder.create()
        // Buttons exist only once the dialog is shown, so the replacement waits for show and is
        // repeated on every show.
        dialog.setOnShowListener {
            // Replaces the builder's click handling so the listener runs before the dialog closes.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(DialogButtonClickListener(this, 0))
        }
        return dialog
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"

        /**
         * Message only: no title and no negative button.
         */
        @JvmStatic
        fun newInstance(message: String?, positiveButtonTitle: String): YLMessageDialog =
            newInstance(null, message, positiveButtonTitle, "")

        /**
         * JvmOverloads gives Java a three-argument form whose negative label is empty, which
         * leaves out the negative button.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: String?,
            message: String?,
            positiveButtonTitle: String,
            negativeButtonTitle: String = "",
        ): YLMessageDialog = YLMessageDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POSITIVE, positiveButtonTitle)
                putString(ARG_NEGATIVE, negativeButtonTitle)
            }
        }
    }
}
