/*
 * Lets a caller-supplied factory build the activity's navigation bar from the view model's
 * buttons, replacing the current bar with the result or resetting it when the factory returns
 * null.
 */
package li.yapp.sdk.core.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.YLNavigationBar

internal fun YLMainActivity.customizeActionBar(factory: (ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View?) {
    val navigationBarContainer = binding.navigationBarContainer
    lifecycleScope.launch {
        // first() suspends until one list is emitted, then stops collecting.
        val buttons = viewModel.navigationBarButtons.first()
        val view = factory(navigationBarContainer, buttons)
        if (view == null) resetNavigationBar()
        else replaceNavigationBar(view)
    }
}
