/*
 * onCreateView builds a full-size ViewPager2 in code, and onViewCreated starts loading. reloadData
 * fetches the stamp card list from the tab link's href and keeps each entry's first non-empty
 * link. It then gives the pager an adapter that creates one YLStampcardFragment per link. A failed
 * load shows the reload error snackbar and leaves the pager as it was.
 */
package li.yapp.sdk.features.stampcard.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLLink
import javax.inject.Inject

/**
 * A tab of several stamp cards (the entries of a stamp card list), one card a page.
 */
@AndroidEntryPoint
class YLScrollStampcardFragment : Hilt_YLScrollStampcardFragment() {

    @Inject
    lateinit var apiService: YLService

    /**
     * Held only while the view exists, so a load that finishes after the view is gone finds it
     * null.
     */
    private var pager: ViewPager2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply {
            // The pager gets a generated id, since the view is built in code and has none from a
            // layout.
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            pager = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun onDestroyView() {
        pager = null
        super.onDestroyView()
    }

    override fun reloadData() {
        // The load runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Entries with no non-empty link are dropped. Three entries, one without a link,
                // give two pages.
                val cards = apiService.getStampCardList(tabbarLink.href).feed.entry
                    .mapNotNull { entry -> entry.link.firstOrNull { it.href.isNotEmpty() } }
                // A new adapter replaces the old one on every reload, which recreates all pages.
                pager?.adapter = CardsAdapter(this@YLScrollStampcardFragment, cards)
            } catch (e: Exception) {
                showReloadDataErrorSnackbar()
            }
        }
    }

    /**
     * Pages are created from the link list on demand. The adapter holds the list it was given and
     * never changes it.
     */
    private class CardsAdapter(fragment: Fragment, private val cards: List<YLLink>) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = cards.size

        override fun createFragment(position: Int): Fragment =
            YLStampcardFragment.newInstance(cards[position], null)
    }
}
