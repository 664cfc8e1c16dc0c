/*
 * Builds the entries of the "more" screen and handles taps on them. Each time the repository's
 * moreItems emits, `items` turns every navigation item into a route item that opens a
 * YLRootFragment with that item's entry. It then hands the mutable list to
 * YLPreviewMore.settingItems before emitting it. `onItemClick` sends items without a class to
 * YLPreviewMore. Any other item has its fragment shown in the main activity and pushed onto the
 * back stack.
 */
package li.yapp.sdk.core.presentation.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.AndroidViewModel
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.data.NavigationSettingsRepository
import li.yapp.sdk.core.presentation.view.YLFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.YLShowMoreActivity
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.support.YLPreviewMore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class YLMoreViewModel(
    application: BaseApplication,
    navigationSettingsRepository: NavigationSettingsRepository
) : AndroidViewModel(application) {
    /**
     * A missing title becomes an empty string, so every route item gets a non-null title.
     */
    val items: Flow<List<YLRouteitem>> = navigationSettingsRepository.moreItems.map { navigationItems ->
        val routeItems = ArrayList<YLRouteitem>()
        routeItems.addAll(navigationItems.map { navigationItem ->
            YLPreviewMore.createRootItem(
                navigationItem.title ?: "",
                navigationItem.iconUrl,
                YLRootFragment::class.java,
                navigationItem.entry
            )
        })
        // settingItems receives the same list that is emitted next, so whatever it does to the
        // list shows up in the result.
        YLPreviewMore.settingItems(application, routeItems)
        routeItems
    }

    fun onItemClick(item: YLRouteitem) {
        // An item with no class has no fragment to open, so only its title is passed on.
        if (item.clss == null) {
            (getApplication<Application>() as? BaseApplication)?.also { application ->
                YLPreviewMore.onItemClick(application, item.title)
            }
            return
        }
        // The cast requires every item with a class to build a YLFragment, or it throws
        // ClassCastException at tap time.
        val fragment = item.getFragment(Bundle()) as YLFragment

        val title = item.title
        val application = getApplication<Application>() as? BaseApplication
        // The "more" list's own activity (YLShowMoreActivity) closes; the entry opens in the main
        // activity, at once or when it starts again.
        (application?.currentActivity() as? YLShowMoreActivity)?.finish()
        application?.runOnMainActivity(object : BaseApplication.MainActivityRunnable {
            override fun run(activity: YLMainActivity) {
                // A null or empty title leaves the fragment's own navigation title unchanged.
                if (!title.isNullOrEmpty()) {
                    fragment.setNavigationTitle(title)
                }
                activity.supportFragmentManager.beginTransaction().apply {
                    replace(R.id.content, fragment, null)
                    setTransition(FragmentTransaction.TRANSIT_NONE)
                    // Adding to the back stack lets Back return to the content that was replaced.
                    addToBackStack(null)
                    commit()
                }
            }
        })
    }
}
