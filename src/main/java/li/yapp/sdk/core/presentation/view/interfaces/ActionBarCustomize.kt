/*
 * Screens publish, as flows, a factory for their bar view and whether content lies under the bar;
 * defaultActionBarCreator inflates the standard bar. observeActionBarCustomize forwards both flows
 * to callbacks from the fragment's lifecycleScope, which is how YLRootFragment mirrors its content
 * screen.
 */
package li.yapp.sdk.core.presentation.view.interfaces

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.databinding.NavigationBarBinding

/**
 * A screen that replaces the navigation bar with a view of its own, or lays its content under the
 * bar.
 */
interface ActionBarCustomize {

    /**
     * Builds the bar from its container and the bar's buttons.
     */
    val customActionBarCreator: kotlinx.coroutines.flow.Flow<(ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View>

    /**
     * True while the content starts at the top of the screen, under the bar.
     */
    val needsActionBarOverlap: kotlinx.coroutines.flow.Flow<Boolean>

    companion object {
        /**
         * The plain navigation bar with the given buttons on its right.
         */
        val defaultActionBarCreator: (ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View =
            { parent, buttons ->
                val binding = NavigationBarBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
                val activity = YLNavigationBar.findActivity(parent.context)
                if (activity != null) {
                    // The buttons are drawn only when an activity is behind the context; otherwise
                    // the bar is returned undrawn.
                    val navigationBar = YLNavigationBar(activity)
                    navigationBar.draw(binding, rightView = navigationBar.createRightNavigationButtonsView(buttons))
                }
                binding.root
            }
    }
}

/**
 * While the fragment is started, passes the bar creator and the overlap flag of an
 * [ActionBarCustomize] fragment on; any other fragment gets the default bar and no overlap.
 */
fun Fragment.observeActionBarCustomize(
    onActionBarCreatorChanged: suspend ((ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View) -> Unit,
    onNeedsActionBarOverlapChanged: suspend (Boolean) -> Unit,
): Job = lifecycleScope.launch {
    // A screen without customization gets the defaults once, and the job ends at once.
    val customize = this@observeActionBarCustomize as? ActionBarCustomize
    if (customize == null) {
        onActionBarCreatorChanged(ActionBarCustomize.defaultActionBarCreator)
        onNeedsActionBarOverlapChanged(false)
        return@launch
    }
    // Collection stops below STARTED and restarts on the next start, so the callbacks may run
    // again with the same values. The outer job lasts until the fragment is destroyed or the job
    // is cancelled.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Two coroutines are used because collecting one endless flow would block the other.
        launch { customize.customActionBarCreator.collect { onActionBarCreatorChanged(it) } }
        launch { customize.needsActionBarOverlap.collect { onNeedsActionBarOverlapChanged(it) } }
    }
}
