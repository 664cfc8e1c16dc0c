/*
 * Shows and hides one loading dialog fragment, found by its class simple name used as the tag. A
 * lifecycle observer stays registered while the dialog is shown.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.fragment.app.FragmentActivity

import li.yapp.sdk.core.presentation.view.YLLoadingDialogFragment

fun FragmentActivity.hideProgressDialog() {
    (supportFragmentManager.findFragmentByTag(YLLoadingDialogFragment::class.simpleName) as? YLLoadingDialogFragment)?.dismissAllowingStateLoss()
    lifecycle.removeObserver(LifecycleObserverForLoadingDialogFragmentDismiss)
}

fun FragmentActivity.showProgressDialog() {
    // Because of the tag lookup, repeated calls while the dialog exists do nothing, so a second
    // dialog is never stacked.
    if (supportFragmentManager.findFragmentByTag(YLLoadingDialogFragment::class.simpleName) == null) {
        YLLoadingDialogFragment.newInstance()
            .show(supportFragmentManager, YLLoadingDialogFragment::class.simpleName)
        try {
            supportFragmentManager.run {
                executePendingTransactions()
            }
        } catch (e: IllegalStateException) {
        }
        lifecycle.apply {
            // The observer is removed and then added again, so it ends up registered once.
            removeObserver(LifecycleObserverForLoadingDialogFragmentDismiss)
            addObserver(LifecycleObserverForLoadingDialogFragmentDismiss)
        }
    }
}
