/*
 * Supplies a fragment's lifecycle owner and coroutine scope under qualifier annotations, keeping
 * the fragment's own lifecycle separate from its view lifecycle.
 */
package li.yapp.sdk.core.presentation.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object FragmentComponentModule {

    /**
     * viewLifecycleOwner throws IllegalStateException while the fragment has no view, so resolve
     * this only between onCreateView and onDestroyView.
     */
    @FragmentViewLifecycleOwner
    fun provideViewLifecycleOwner(fragment: Fragment): LifecycleOwner {
        return fragment.viewLifecycleOwner
    }

    @FragmentViewLifecycleScope
    fun provideViewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
        return fragment.viewLifecycleOwner.lifecycleScope
    }

    @FragmentLifecycleOwner
    fun provideLifeCycleOwner(fragment: Fragment): LifecycleOwner {
        return fragment
    }

    @FragmentLifecycleScope
    fun provideLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
        return fragment.lifecycleScope
    }
}
