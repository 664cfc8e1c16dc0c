/*
 * Stacks two full-size Lottie views and keeps exactly one visible: the on view while on, the off
 * view otherwise, starting off. changeSwitchStatus flips the state, swaps visibility and replays
 * the now-visible animation from its first frame. Once assets load, the companion callbacks move
 * an idle view to its final frame.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView

/**
 * A switch drawn by two Lottie animations: one plays when it turns on, the other when it turns
 * off. A tap toggles it before the click listener runs, so the listener reads the new state.
 */
open class YLLottieSwitchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The two animation views of the switch.
     */
    class Binding(
        val switchOnIcon: LottieAnimationView,
        val switchOffIcon: LottieAnimationView,
    )

    /**
     * Protected so subclasses can reach the two views.
     */
    protected val binding = Binding(LottieAnimationView(context), LottieAnimationView(context))

    private var switchOn = false

    init {
        // Without this the frame would not treat taps as clicks, and performClick would never run.
        isClickable = true
        addView(binding.switchOnIcon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(binding.switchOffIcon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Applies the initial off state, so only the off view shows before any call.
        showState()
    }

    fun isSwitchOn(): Boolean = switchOn

    /**
     * Loads the animations from the assets; until one has loaded its view shows nothing.
     */
    fun setLottieAnimationAssets(switchOnAsset: String, switchOffAsset: String) {
        // Listeners are added before the animations are set, so no load can finish unheard; each
        // call adds another pair.
        binding.switchOnIcon.addLottieOnCompositionLoadedListener { onFirstCompositionLoaded(this) }
        binding.switchOffIcon.addLottieOnCompositionLoadedListener { onSecondCompositionLoaded(this) }
        binding.switchOnIcon.setAnimation(switchOnAsset)
        binding.switchOffIcon.setAnimation(switchOffAsset)
    }

    /**
     * Turns the switch on or off with its animation; setting the state it already has does nothing.
     */
    fun changeSwitchStatus(on: Boolean) {
        if (on == switchOn) return
        switchOn = on
        showState()
        val icon = if (on) binding.switchOnIcon else binding.switchOffIcon
        // Rewinds so the animation replays from its start, even if it last rested at the final
        // frame.
        icon.progress = 0f
        icon.playAnimation()
    }

    override fun performClick(): Boolean {
        changeSwitchStatus(!switchOn)
        return super.performClick()
    }

    private fun showState() {
        // INVISIBLE rather than GONE keeps both views measured at full size.
        binding.switchOnIcon.visibility = if (switchOn) View.VISIBLE else View.INVISIBLE
        binding.switchOffIcon.visibility = if (switchOn) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        /**
         * A freshly loaded animation shows its last frame, the resting look of its state.
         */
        @JvmStatic
        fun onFirstCompositionLoaded(view: YLLottieSwitchView) {
            // A view already playing, for instance after an early changeSwitchStatus, is left
            // alone.
            if (!view.binding.switchOnIcon.isAnimating) view.binding.switchOnIcon.progress = 1f
        }

        @JvmStatic
        fun onSecondCompositionLoaded(view: YLLottieSwitchView) {
            if (!view.binding.switchOffIcon.isAnimating) view.binding.switchOffIcon.progress = 1f
        }
    }
}
