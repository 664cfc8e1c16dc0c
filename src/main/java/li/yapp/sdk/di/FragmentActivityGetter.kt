/*
 * Looks up the fragment's host activity afresh on each call, returning null while the fragment is
 * not attached.
 */
package li.yapp.sdk.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * FragmentActivityをPermissionManagerに渡すためのfunction
 */
internal class FragmentActivityGetter(private val fragment: Fragment) : () -> FragmentActivity? {
    override operator fun invoke(): FragmentActivity? = this.fragment.activity
}
