/*
 * A dialog fragment that shows a check-in result with a title, a message, a stamp button and an
 * animated completion image. show() replaces any dialog under its fixed tag and passes the three
 * strings through arguments. onCreateDialog reads those arguments to fill the layout and wires the
 * button to CheckinActionClickListener with the action string. The animation drawable is kept in a
 * field so onResume can start it.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.Router
import javax.inject.Inject

@AndroidEntryPoint
class YLCheckinDialog: Hilt_YLCheckinDialog() {

    @Inject
    lateinit var router: Router

    private var checkinAnimation: AnimationDrawable? = null

    /**
     * Without an attached activity it falls back to the default dialog, and no animation is
     * stored.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val dialog = Dialog(it, R.style.YLDialogTheme)
            dialog.window?.let { window ->
                dialog.run {
                    setCanceledOnTouchOutside(false)
                    // Window features must be requested before setContentView adds content, so
                    // this step has to precede the layout below.
                    window.requestFeature(Window.FEATURE_NO_TITLE)
                    window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }

                dialog
                    .apply {
                        setContentView(R.layout.dialog_checkin)

                        // Missing arguments become empty strings, so the views show blank text
                        // instead of failing.
                        val title = arguments?.getString(ARGS_TITLE, "") ?: ""
                        val message = arguments?.getString(ARGS_MESSAGE, "") ?: ""
                        val action = arguments?.getString(ARGS_ACTION, "") ?: ""

                        val contentTitle = findViewById<TextView>(R.id.content_text)
                        val subTitleText = findViewById<TextView>(R.id.sub_content_text)
                        val getStampButton = findViewById<Button>(R.id.get_stamp_button)
                        val completionView = findViewById<ImageView>(R.id.checkin_completion)

                        contentTitle.text = title
                        subTitleText.text = message

                        getStampButton.setOnClickListener(CheckinActionClickListener(action, this@YLCheckinDialog))

                        completionView.setBackgroundResource(R.drawable.checkin_completion_animation)
                        // The cast holds only while the background resource is an animation
                        // drawable, and the reference is kept for onResume.
                        checkinAnimation = completionView.background as AnimationDrawable
                    }
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Started on each resume; it stays null if onCreateDialog took the fallback path.
        checkinAnimation?.start()
    }

    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_ACTION = "ARGS_ACTION"

        private const val CHECKIN_DIALOG_TAG = "CHECKIN_DIALOG_CHECKIN_DIALOG_TAG"

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
            action: String
        ) {
            // Synchronous removal clears the tag before the new dialog is shown under it, so only
            // one check-in dialog exists.
            fragmentManager.findFragmentByTag(CHECKIN_DIALOG_TAG)?.also {
                fragmentManager.beginTransaction().remove(it).commitNow()
            }

            YLCheckinDialog()
                .apply {
                    arguments = bundleOf(
                        ARGS_TITLE to title,
                        ARGS_MESSAGE to message,
                        ARGS_ACTION to action
                    )
                }
                .show(fragmentManager, CHECKIN_DIALOG_TAG)
        }
    }
}
