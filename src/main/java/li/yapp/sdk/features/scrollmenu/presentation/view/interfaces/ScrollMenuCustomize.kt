/*
 * Lets a page inside a scroll menu control whether the menu can be swiped. The page exposes a Flow
 * of flags, and observeScrollMenuCustomize, called on the page fragment, forwards each flag to a
 * collector.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.interfaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A page of a scroll menu that decides whether the menu may be swiped (e.g. while it scrolls
 * sideways itself).
 */
interface ScrollMenuCustomize {
    val scrollMenuSwipeEnabled: Flow<Boolean>
}

/**
 * Hands each swipe setting of a ScrollMenuCustomize page to the collector while the fragment
 * lives; null for any other fragment.
 */
fun Fragment.observeScrollMenuCustomize(collector: FlowCollector<Boolean>): Job? {
    val customize = this as? ScrollMenuCustomize ?: return null
    // lifecycleScope is cancelled when the fragment is destroyed, so collection stops then; the
    // returned Job lets the caller cancel it sooner.
    return lifecycleScope.launch {
        customize.scrollMenuSwipeEnabled.collect(collector)
    }
}
