package li.yapp.sdk.core.presentation.extension

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Takes the loading dialog down when the activity that shows it is destroyed, so a recreated
 * activity does not get it back with nothing left to dismiss it.
 */
object LifecycleObserverForLoadingDialogFragmentDismiss : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        (owner as? FragmentActivity)?.hideProgressDialog()
    }
}
