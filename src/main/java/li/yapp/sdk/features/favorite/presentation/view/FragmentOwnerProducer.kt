/*
 * Function object that returns the fragment given at construction on every call.
 */
package li.yapp.sdk.features.favorite.presentation.view

import androidx.fragment.app.Fragment

/**
 * [viewModels]の依存を解決するためのFragmentProducer
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
