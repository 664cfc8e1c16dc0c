/*
 * Relays the music screen's MotionLayout transitions to YLMusicChildFragment, which sets the tab
 * bar offset, sends screen tracking or removes the player depending on the state reached.
 * onTransitionTrigger sets isTransitioning and onTransitionCompleted clears it, whatever the end
 * state.
 */
package li.yapp.sdk.features.music.presentation.view

import androidx.constraintlayout.motion.widget.MotionLayout
import li.yapp.sdk.R

internal class MotionLayoutCallback(private val fragment: YLMusicChildFragment) :
    MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        fragment.getId(startId)
        fragment.getId(endId)
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        fragment.getId(startId)
        fragment.getId(endId)
        // Only from player bar to full player does the offset follow the drag, e.g. 0.4 when 40%
        // of the way there.
        if (startId == R.id.player_bar && endId == R.id.player) {
            fragment.setTabBarTransitionY(progress)
        }
        // Recomputed on every change, so it is true only while the transition heads for the hidden
        // state.
        fragment.transitionHidden = endId == R.id.hidden
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        fragment.getId(currentId)
        if (currentId == R.id.list) {
            val binding = fragment.binding
            if (binding != null) {
                fragment.resetListScroll(binding.musicList)
            }
            fragment.setTabBarTransitionY(1f)
            fragment.sendListScreenTracking()
        } else if (currentId == R.id.player) {
            fragment.setTabBarTransitionY(1f)
            fragment.sendPlayerScreenTracking()
        } else if (currentId == R.id.player_bar) {
            fragment.setTabBarTransitionY(0f)
        } else if (currentId == R.id.hidden) {
            // Reaching hidden drops the bottom padding to 0 before the player is deleted.
            fragment.setContentPaddingBottom(0f)
            fragment.setTabBarTransitionY(0f)
            fragment.deleteMusicPlayer()
        } else {
            fragment.setTabBarTransitionY(0f)
        }
        fragment.isTransitioning = false
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, startId: Int, fromUser: Boolean, progress: Float) {
        fragment.getId(startId)
        fragment.isTransitioning = true
    }
}
