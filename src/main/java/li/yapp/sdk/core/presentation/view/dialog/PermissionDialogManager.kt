/*
 * Builds a YLMessageDialog with the platform OK label and no second button, and shows it under one
 * fixed tag. The lambda overload wraps its function in a listener and delegates to the listener
 * form.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager

/**
 * Tells the user that a permission the screen needs was not granted.
 */
object PermissionDialogManager {

    private const val TAG = "PermissionDialog"

    /**
     * Shows [message] with an OK button; [onClickListener] runs when OK is tapped.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(
        context: Context,
        fragmentManager: FragmentManager,
        title: String?,
        message: String,
        onClickListener: DialogInterface.OnClickListener? = null,
    ) {
        val dialog = YLMessageDialog.newInstance(title, message, context.getString(android.R.string.ok))
        dialog.setPositiveClickListener {
            // The interface passed is the fragment's current Dialog, which may be null, and the
            // button passed is always BUTTON_POSITIVE.
            onClickListener?.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE)
        }
        // Each call adds a new fragment, even if one with this tag is already shown.
        dialog.show(fragmentManager, TAG)
    }

    @JvmStatic
    fun showMessageDialog(
        context: Context,
        fragmentManager: FragmentManager,
        title: String?,
        message: String,
        onClick: () -> Unit,
    ) {
        showMessageDialog(context, fragmentManager, title, message, DialogInterface.OnClickListener { _, _ -> onClick() })
    }
}
