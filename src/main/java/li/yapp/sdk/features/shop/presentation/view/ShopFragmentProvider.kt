/*
 * A function that returns the same fragment it was built with on every call.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.fragment.app.Fragment

class ShopFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
