package li.yapp.sdk.features.legal.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.support.YLGlideSupport
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class YLLegalFragment : Hilt_YLLegalFragment() {
    inner class LegalListAdapter(activity: Activity) :
        YLGsonFeedAdapter<YLLegalJSON.Entry>(activity) {

        // One extra row at the end for the license entry
        override fun getCount(): Int {
            return super.getCount() + 1
        }

        /**
         * Reuses the recycled row when there is one, otherwise inflates cell_legal; if inflation
         * yields null, it returns an empty View. The position equal to listItems.size gets the
         * license string, and every lower position shows its entry's title; with three entries,
         * positions 0 to 2 are entries and position 3 is the license.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView: View? = convertView
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.cell_legal, parent, false)
                if (convertView == null) {
                    return View(activity)
                }
            }

            val title = convertView.findViewById<View>(R.id.title) as TextView
            if (position == listItems.size) {
                title.setText(R.string.license)
            } else {
                val item = getItem(position)!!
                title.text = item.title
            }
            return convertView
        }
    }

    /**
     * These are assigned in onCreateView and stay null before that, so the collector reaches them
     * only through safe calls.
     */
    private var listAdapter: LegalListAdapter? = null
    private var lcopyrightView: TextView? = null
    private var lbadgeButton: ImageButton? = null

    val viewModel: LegalViewModel by viewModels()

    /** Opens the loaded feed's help page in a browser; does nothing before a load or without one. */
    private val helpActionClickListener = View.OnClickListener { view ->
        val helpUrl = (viewModel.status.value as? LegalViewModel.Status.Success)?.data?.helpUrl
        if (!helpUrl.isNullOrEmpty()) {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(
            R.layout.fragment_legal,
            container,
            false
        )
        // The adapter starts without items; it is filled only when a Success status arrives.
        listAdapter = LegalListAdapter(activity as Activity)
        val list: ListView = contentView.findViewById(R.id.list)
        list.adapter = listAdapter
        val itemClickListener = ItemClickListener(this, contentView)
        list.onItemClickListener = itemClickListener
        this.lcopyrightView = contentView.findViewById(R.id.app_copyright)
        val badge: ImageButton = contentView.findViewById(R.id.yappli_badge)
        badge.setOnClickListener(helpActionClickListener)
        this.lbadgeButton = badge

        val copyrightView = this.lcopyrightView
        if (copyrightView != null) {
            YLCustomView.customListViewCellDetailText(this.requireActivity(), copyrightView)
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is started before the load is requested, and both run again each time a
        // new view is created.
        setupCollector()
        reloadData()
    }

    /**
     * Loads the feed for this tab's link href; the outcome reaches the screen only through
     * viewModel.status.
     */
    override fun reloadData() {
        viewModel.reloadData(tabbarLink.href)
    }

    fun setupCollector() {
        // The collection is tied to the view lifecycle, so it ends when the view is destroyed.
        // repeatOnLifecycle stops collecting below STARTED and resubscribes on each return to
        // STARTED. collectLatest cancels handling of an earlier status when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.status.collectLatest { status ->
                    when (status) {
                        is LegalViewModel.Status.Initial -> {}
                        is LegalViewModel.Status.Loading -> {}
                        is LegalViewModel.Status.Success -> {
                            // Tracking is sent for each Success the collector receives, and only
                            // when both the tab entry and the activity are present.
                            tabbarEntry?.let { entry ->
                                activity?.let {
                                    AnalyticsManager.sendScreenTrackingForLegalMaster(
                                        it,
                                        entry.title,
                                        status.data.feedId
                                    )
                                }
                            }

                            listAdapter?.let {
                                // The items are replaced before notifying, so the ListView reads
                                // the new count, which includes the extra license row.
                                it.listItems = status.data.feedItems
                                it.notifyDataSetChanged()
                            }

                            val logoUrl = status.data.logoUrl
                            // The badge is shown only for a non-empty logo URL; otherwise it keeps
                            // whatever visibility the layout gives it.
                            if (logoUrl.isNotEmpty()) {
                                lbadgeButton?.let {
                                    YLGlideSupport.with(this@YLLegalFragment).fitCenter(
                                        logoUrl,
                                        it
                                    )
                                    it.visibility = View.VISIBLE
                                    Log.d(TAG, "badge.drawable = ${it.drawable}")
                                }
                            }

                            lcopyrightView?.text = status.data.rights
                        }

                        is LegalViewModel.Status.Error -> {
                            showReloadDataErrorSnackbar()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag used for the badge drawable debug log.
         */
        const val TAG = "YLLegalFragment"
    }
}
