/*
 * Shows a catalog in a ListView whose header is a two-button tab bar: tab 0 lays the entries out
 * as rows of three photos, and tab 1 shows one icon-and-title row per entry. onCreateView builds
 * the adapter, the list and the tab bar, and it resolves the navigation title. onViewCreated then
 * calls reloadData, which fetches the catalog for tabbarLink.href, hands its items to the adapter
 * and picks a tab from the catalog style. selectTab is the single switch point: it marks the
 * buttons, sets the adapter's selectedTabIndex and reattaches the adapter so the list rebuilds its
 * rows. Tapping a photo, or a tab 1 row, whose first link href is non-empty opens
 * YLMainBaseActivity with that href under "LINK_HREF".
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.core.presentation.view.YLMainBaseActivity
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.catalog.domain.entity.CatalogData
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
@Instrumented
open class YLProductFragment : Hilt_YLProductFragment() {
    companion object Companion

    @Inject
    lateinit var catalogUseCase: CatalogUseCase

    /**
     * Assigned in onCreateView, so selectTab and reloadData must not run before it.
     */
    lateinit var adapter: MyAdapter
    lateinit var listView: ListView

    override var navigationTitle: String? = null

    private lateinit var contentTablayout: LinearLayout
    private var tabTitles: Array<String> = arrayOf()
    /**
     * Passed to the Glide request for each photo; reloadData sets it from the catalog style.
     */
    private var isListStyle = false

    /**
     * Pixel padding around each photo row, read from a dimension resource in onCreateView.
     */
    private var photoMargin = 0

    /**
     * Reattaching the adapter makes the ListView query getCount and getView again, which switches
     * between 3-per-row and 1-per-row counts; setSelection(1) targets the first data row, because
     * the tab bar header occupies position 0.
     */
    private fun selectTab(position: Int) {
        for (i in 0 until contentTablayout.childCount) {
            val child = contentTablayout.getChildAt(i)
            val tabButton = child.findViewById<Button>(R.id.content_tab_button)
            tabButton.isSelected = i == position
        }
        adapter.selectedTabIndex = position
        listView.adapter = adapter
        listView.setSelection(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_product, container, false)

        YLCustomView.customFragmentView(this, view)

        photoMargin = requireActivity().resources.getDimension(R.dimen.photo_collection_margin).toInt()

        adapter = MyAdapter(this)
        listView = view.findViewById(R.id.list)
        listView.dividerHeight = 0

        // The list is passed only for layout params and is not attached here; addHeaderView below
        // attaches it.
        contentTablayout = inflater.inflate(R.layout.content_tab_bar, listView, false) as LinearLayout
        tabTitles = arrayOf(getString(R.string.product_tab_0), getString(R.string.product_tab_1))
        val tabCount = tabTitles.size
        val width = YLWindowUtil.getDisplayWidth(activity)
        val itemWidth = Math.floor((width / tabCount).toDouble()).toInt()
        for (i in 0 until tabCount) {
            val tab = LayoutInflater.from(activity).inflate(R.layout.content_tab_indicator, contentTablayout, false) as LinearLayout
            contentTablayout.addView(tab)
            val button = tab.findViewById<Button>(R.id.content_tab_button)
            activity?.let { YLCustomView.customContentTab(it, button) }
            // The index is kept as a string tag and parsed back on click, e.g. tag "1" calls
            // selectTab(1).
            button.tag = String.format("%d", i)
            button.setOnClickListener {
                val index = (it.tag as String).toInt()
                selectTab(index)
            }
            button.text = tabTitles[i]
        }

        listView.addHeaderView(contentTablayout)
        listView.dividerHeight = 0
        listView.adapter = adapter
        // Only tab 1 rows are handled here; in tab 0 each photo carries its own click listener.
        // The header shifts positions by one, so tapping list position 3 reads adapter item 2.
        listView.setOnItemClickListener { adapterView, v, index, l ->
            if (adapter.selectedTabIndex == 1) {
                val entry = adapter.getItem(index - listView.headerViewsCount) as CatalogJSON.Entry?
                if (!TextUtils.isEmpty(entry?.link?.firstOrNull()?.href)) {
                    val bundle = Bundle()
                    bundle.putString("LINK_HREF", entry?.link?.firstOrNull()?.href)
                    val intent = Intent(context, YLMainBaseActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

        // Shows the photo grid, still empty, until reloadData supplies items.
        selectTab(0)

        navigationTitle = navigationTitle

        // Falls back to the "NAVIGATION_TITLE" argument with an empty default; if there are no
        // arguments at all, the title stays null.
        if (navigationTitle == null || navigationTitle.isNullOrEmpty()) {
            navigationTitle = arguments?.getString("NAVIGATION_TITLE", "")
        }

        // A missing title stays missing; only an empty one falls back to the tab bar entry
        navigationTitle = navigationTitle?.let {
            if (it.isEmpty()) {
                tabbarEntry?.title
            } else {
                navigationTitle
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reloadData()
    }

    /**
     * Runs in the view lifecycle scope, so the fetch is cancelled when the view is destroyed;
     * fetchCatalog returns a Result whose success and failure are handled separately below.
     */
    override fun reloadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val res = catalogUseCase.fetchCatalog(tabbarLink.href)
            if (res.isSuccess) {
                val catalog = res.getOrThrow()
                // Items are stored before selectTab runs, because selectTab's adapter reattach is
                // what makes the new items appear.
                adapter.listItems = catalog.items

                // TILE_RECTANGLE opens the photo grid, TILE_SQUARE opens the photo grid with
                // isListStyle true, and LIST opens the list tab; a null style leaves the current
                // tab untouched.
                when (catalog.style) {
                    CatalogData.Style.TILE_RECTANGLE -> {
                        isListStyle = false
                        selectTab(0)
                    }
                    CatalogData.Style.TILE_SQUARE -> {
                        isListStyle = true
                        selectTab(0)
                    }
                    CatalogData.Style.LIST -> {
                        isListStyle = true
                        selectTab(1)
                    }
                    null -> {

                    }
                }

                // Screen tracking is skipped when the fragment is shown inside a scroll menu.
                if (!requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                    activity?.let {
                        AnalyticsManager.sendScreenTrackingForProductMaster(it, catalog.trackingData.title, catalog.trackingData.id)
                    }
                }
            }

            // Any failure ends in the reload error snackbar.
            res.exceptionOrNull()?.let {
                it.message
                showReloadDataErrorSnackbar()
            }
        }
    }

    /**
     * Serves both tabs from the same listItems; selectedTabIndex decides whether a row is three
     * entries or one.
     */
    inner class MyAdapter(private val fragment: YLBaseFragment) : YLGsonFeedAdapter<CatalogJSON.Entry>(fragment.requireActivity()) {
        var selectedTabIndex = 0

        @SuppressLint("DefaultLocale")
        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
            var convertView = convertView
            val activity = this@YLProductFragment.activity

            when (selectedTabIndex) {
                0 -> {
                    // Photo views are collected on every call, from either a fresh cell or a
                    // recycled one, so the binding loop below treats both cases alike.
                    val photos = ArrayList<ImageView>()
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.cell_photo_collection, viewGroup, false)
                        convertView.setPadding(photoMargin, photoMargin, photoMargin, if (collectionRowCount == position) photoMargin else 0)
                        photos.add(convertView.findViewById(R.id.photo_0))
                        photos.add(convertView.findViewById(R.id.photo_1))
                        photos.add(convertView.findViewById(R.id.photo_2))
                        activity?.let { YLCustomView.customCollectionView(it, photos) }
                    } else {
                        photos.add(convertView.findViewById(R.id.photo_0))
                        photos.add(convertView.findViewById(R.id.photo_1))
                        photos.add(convertView.findViewById(R.id.photo_2))
                    }

                    for (i in 0 until photos.size) {
                        val v = photos[i]
                        if (v is ImageView) {
                            val photo = v as ImageView
                            // A recycled cell may still hold the previous image and visibility, so
                            // each slot is cleared and hidden before it is bound.
                            photo.setImageDrawable(null)
                            photo.visibility = View.INVISIBLE

                            // Row position and slot map to item position*3+i, e.g. row 2 slot 1
                            // reads item 7; a null entry leaves the slot invisible.
                            val entry = getItem(position * 3 + i) as CatalogJSON.Entry?
                            if (entry != null) {
                                photo.visibility = View.VISIBLE
                                if (activity != null) {
                                    YLGlideSupport
                                            .with(activity)
                                            .getRequest(
                                                entry.content?.src ?: "",
                                                entry.getContentImageSize(activity),
                                                true,
                                                isListStyle,
                                                0
                                            )?.into(photo)
                                }
                                // The listener is replaced on every bind, so it always refers to
                                // the entry currently shown in this slot.
                                photo.setOnClickListener {
                                    if (!TextUtils.isEmpty(entry.link.firstOrNull()?.href)) {
                                        val bundle = Bundle()
                                        bundle.putString("LINK_HREF", entry.link.firstOrNull()?.href)
                                        val intent = Intent(context, YLMainBaseActivity::class.java)
                                        intent.putExtras(bundle)
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
                1 -> {
                    if (convertView == null) {
                        // Only a fresh cell is inflated; a recycled cell is rebound in place.
                        convertView = inflater.inflate(R.layout.cell_product_list, viewGroup, false)
                    }

                    val icon = convertView!!.findViewById<View>(R.id.icon) as ImageView
                    val text = convertView.findViewById<View>(R.id.text) as TextView

                    // In this tab each row is one entry, so the position is used directly.
                    val entry = getItem(position) as CatalogJSON.Entry?
                    val imageURL = entry?.content?.src
                    if (activity != null && imageURL != null) {
                        YLGlideSupport
                                .with(activity)
                                .fitCenter(imageURL, icon)
                    }
                    text.text = entry?.title

                    // Styling is applied on every bind, to recycled cells as well as fresh ones.
                    if (activity != null) {
                        YLCustomView.customListViewCell(activity, convertView)
                        YLCustomView.customListViewCellText(activity, text)
                    }
                }
            }

            return convertView!!
        }

        /**
         * Tab 0 counts rows of three; tab 1 counts entries.
         */
        override fun getCount(): Int {
            val count = listItems.size
            return if (selectedTabIndex == 0) {
                collectionRowCount
            } else {
                count
            }
        }

        /**
         * Ceiling of the item count divided by 3, e.g. 7 items gives 7/3=2 plus 1 for the
         * remainder, so 3 rows; 6 gives 2 and 0 gives 0.
         */
        val collectionRowCount: Int
            get() {
                val count = listItems.size
                return if (count % 3 == 0) {
                    count / 3
                } else {
                    Math.floor((count / 3).toDouble()).toInt() + 1
                }
            }
    }

}
