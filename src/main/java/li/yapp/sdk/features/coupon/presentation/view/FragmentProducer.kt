/*
 * Wraps one fixed fragment as a function that always returns it.
 */
package li.yapp.sdk.features.coupon.presentation.view

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
