/*
 * A full-screen dialog fragment that hosts an optional child fragment and animates its content in
 * and out. On view creation the root starts shifted along Y by a dimension resource and fully
 * transparent. The fragment, if set, is added into R.id.content, and animate(true) slides and
 * fades the content in after a start delay. animationDismiss plays the reverse and dismisses once
 * the duration has passed. The window background color comes from the newInstance argument, and
 * callBack is told of every dismissal.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import li.yapp.sdk.R

class YLSlideFadeDialog : FullScreenDialog() {
    companion object {
        private const val ARGS_BACKGROUND_COLOR = "ARGS_BACKGROUND_COLOR"

        fun newInstance(
            @ColorInt backgroundColor: Int
        ) = YLSlideFadeDialog().apply {
            arguments = Bundle().apply {
                putInt(ARGS_BACKGROUND_COLOR, backgroundColor)
            }
        }
    }

    interface CallBack {
        fun onDismiss()
    }

    /**
     * Must be assigned before the view is created, because it is added only in onViewCreated.
     */
    var fragment: Fragment? = null
    private var translationOffset = 0.0f
    private var startDelay = 0L
    private val duration = 200L
    var callBack: CallBack? = null
    fun animationDismiss() = animate(false)

    override fun getTheme() = R.style.SlideFadeDialogTheme

    private fun animate(popUp: Boolean) {
        // Opening runs from the offset at alpha 0 to position 0 at alpha 1, and closing runs the
        // reverse; with a 48px offset, opening animates translationY from 48 to 0.
        val startPosition = if (popUp) translationOffset else 0.0F
        val endPosition = if (popUp) 0.0F else translationOffset
        val startAlpha = if (popUp) 0.0F else 1.0F
        val endAlpha = if (popUp) 1.0F else 0.0F
        val slideAnimator = ObjectAnimator.ofFloat(view, "translationY", startPosition, endPosition).apply {
            interpolator = DecelerateInterpolator()
        }
        val fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha).apply {
            interpolator = LinearInterpolator()
        }
        AnimatorSet().apply {
            playTogether(slideAnimator, fadeAnimator)
            // Only the opening waits for startDelay; the closing animation starts at once.
            startDelay = if (popUp) this@YLSlideFadeDialog.startDelay else 0L
            duration = this@YLSlideFadeDialog.duration
            start()
        }
        if (!popUp) {
            // Dismissal is posted after the same 200 ms as the animation, so the dialog goes away
            // as the fade-out ends; allowing state loss avoids an exception if state was already
            // saved.
            Handler().postDelayed({ dismissAllowingStateLoss() }, duration)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        translationOffset = resources.getDimension(R.dimen.slide_fade_dialog_translation_y)
        // The integer resource is used as a millisecond delay before the opening animation.
        startDelay = resources.getInteger(R.integer.slide_fade_dialog_fade_duration).toLong()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_slide_fade_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.translationY = translationOffset
        view.alpha = 0.0F
        fragment?.run {
            this@YLSlideFadeDialog.childFragmentManager.commit {
                add(R.id.content, this@run)
            }
        }
        animate(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        arguments?.let {
            window?.setBackgroundDrawable(ColorDrawable(it.getInt(ARGS_BACKGROUND_COLOR)))
        }
        // The back key plays the closing animation instead of dismissing at once.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                animationDismiss()
            }
            // Returning true for both down and up back-key events consumes them, so the default
            // immediate dismissal never runs; other keys pass through.
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after any dismissal, including the delayed one posted by the closing animation.
        callBack?.onDismiss()
    }
}
