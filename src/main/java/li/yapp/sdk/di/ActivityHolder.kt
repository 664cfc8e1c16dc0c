/*
 * Wraps one FragmentActivity as a function that returns that same activity on every call.
 */
package li.yapp.sdk.di

import androidx.fragment.app.FragmentActivity

/**
 * FragmentActivityをPermissionManagerに渡すためのfunction
 */
internal class ActivityHolder(private val activity: FragmentActivity) : () -> FragmentActivity? {
    override operator fun invoke(): FragmentActivity = this.activity
}
