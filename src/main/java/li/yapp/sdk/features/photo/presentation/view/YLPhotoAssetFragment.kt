/*
 * Shows a photo gallery as a looping, paged viewer with a slide-in info panel for the current
 * photo. Cells come from one of two places. YLPhotoDetailViewModel's photoDetailData flow is
 * collected in onViewCreated. Otherwise reloadData parses a JSON "list_items" argument. Both paths
 * pass the cells to MyAdapter.setListItems, which stores three copies, and then scrollToCurrent
 * jumps into the middle copy. The page-change callbacks keep the pager inside that copy, send
 * analytics and refresh the panel through updateInfo, whose measured heights animateInfo then uses
 * to slide the panel.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.jfeinstein.jazzyviewpager.JazzyViewPager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.FragmentPhotoAssetBinding
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
class YLPhotoAssetFragment : Hilt_YLPhotoAssetFragment(), ViewPager.OnPageChangeListener {

    @Inject
    internal lateinit var viewModelFactory: YLPhotoDetailViewModel.Factory

    /**
     * Starting photo index. The "index" argument wins when present; otherwise the URI fragment of
     * the tab link is used, so "...#3" gives 3. A missing fragment gives 0.
     */
    private val startIndex by lazy {
        if (arguments?.containsKey("index") == true) {
            arguments?.getString("index")?.toInt() ?: 0
        } else {
            Uri.parse(tabbarLink.href).fragment?.toInt() ?: 0
        }
    }

    /**
     * The factory is keyed by the link's last path segment and its "id" query parameter, each
     * falling back to "" when absent.
     */
    private val viewModel: YLPhotoDetailViewModel by viewModels {
        Uri.parse(tabbarLink.href).let {
            YLPhotoDetailViewModel.provideFactory(viewModelFactory, it.lastPathSegment ?: "", it.getQueryParameter("id") ?: "")
        }
    }

    private var binding: FragmentPhotoAssetBinding? = null
    private var adapter: MyAdapter? = null
    /**
     * Cleared once updateInfo has sized and placed the info panel.
     */
    @JvmField var layoutPending = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoAssetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * When the pager settles, the info panel is refreshed for the page it is settling on. Once
     * idle, a page in the first or third copy is swapped without animation for a page in the
     * middle copy, which keeps the looping endless. Example: 5 photos give count 15 and frameCount
     * 5. Idle at 4 jumps to 9; idle at 10 jumps to 5.
     */
    override fun onPageScrollStateChanged(state: Int) {
        val adapter = adapter ?: return
        val currentItem = binding!!.viewPager.currentItem;
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            updateInfo(currentItem)
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            val count = adapter.count
            val viewPager = binding!!.viewPager
            val frameCount = count / 3

            if (currentItem < frameCount) {
                viewPager.setCurrentItem(frameCount * 2 - 1, false)
                // After the jump, a one-pixel fake drag is applied, but only if the pager accepts
                // starting one.
                if (viewPager.beginFakeDrag()) {
                    viewPager.fakeDragBy(1f)
                    viewPager.endFakeDrag()
                }
            } else if (currentItem >= frameCount * 2) {
                viewPager.setCurrentItem(frameCount, false)
                if (viewPager.beginFakeDrag()) {
                    viewPager.fakeDragBy(1f)
                    viewPager.endFakeDrag()
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Only positions in the middle copy send screen tracking. A page reached in an outer copy is
     * skipped here; the wrap in onPageScrollStateChanged then selects a middle-copy page, which
     * calls this again.
     */
    override fun onPageSelected(position: Int) {
        val adapter = adapter ?: return
        val count = adapter.count
        val frameCount = count / 3
        if (position < frameCount || position > frameCount * 2 - 1) {
            return
        }
        val viewPager = binding!!.viewPager
        if (viewPager.adapter !is MyAdapter) {
            return
        }

        // Items are nullable in the adapter's list, so a null entry sends nothing.
        val cell = (viewPager.adapter as MyAdapter).items[position] ?: return

        activity?.let {
            AnalyticsManager.sendScreenTrackingForPhotoDetail(it, cell.title ?: "", cell.id)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but reloadData does nothing once the adapter holds items.
        reloadData()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.modalView.setOnClickListener { animateInfo(true) }

        // Applies the app's view customisation to the fragment root before the pager is set up.
        YLCustomView.customFragmentView(this, view)

        // Instantiate a ViewPager and a PagerAdapter.
        val viewPager = binding!!.viewPager

        viewPager.setFadeEnabled(true)
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet)
        viewPager.pageMargin = 30

        adapter = MyAdapter(requireActivity())
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(this)
        // disable default touch event action
        viewPager.isEnabled = false

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. A
        // failed Result shows the reload snackbar. A successful one replaces the adapter's items
        // and jumps to startIndex.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.photoDetailData.collect {
                it.exceptionOrNull()?.let {
                    showReloadDataErrorSnackbar()
                } ?: it.getOrThrow().let { photoDetailInfo ->
                    adapter?.setListItems(photoDetailInfo.cells)
                    adapter?.notifyDataSetChanged()
                    scrollToCurrent(startIndex, photoDetailInfo.cells)
                }
            }
        }
    }

    /**
     * Loads only while the adapter is empty. The view model is used when the first tab link is
     * JSON or no "list_items" argument exists. Otherwise the argument's JSON is parsed with Gson
     * into cells; an empty string loads nothing.
     */
    override fun reloadData() {
        val adapter = adapter ?: return

        if (adapter.items.isEmpty()) {
            val type = tabbarEntry?.link?.get(0)?.type

            if (type == "application/json" || arguments?.containsKey("list_items") != true) {
                viewModel.reloadData()
            } else {
                arguments?.getString("list_items")?.let { jsonString ->
                    if (jsonString.isNotEmpty()) {
                        val gson = YLGsonUtil.gson()
                        val listItemType = object : TypeToken<List<YLPhotoDetailCell>>() { }.type
                        val listItems: List<YLPhotoDetailCell> =
                            gson.fromJson(jsonString, listItemType)
                        adapter.setListItems(listItems)
                        adapter.notifyDataSetChanged()
                        scrollToCurrent(startIndex, listItems)
                    }
                }
            }
        }
    }

    /**
     * Maps a photo index into the middle copy. Example: 5 photos give count 15, so index 2 goes to
     * 15 / 3 + 2 = 7. With no items the target is index itself.
     */
    private fun scrollToCurrent(index: Int, listItems: List<YLPhotoDetailCell>) {
        val adapter = adapter ?: return
        val targetPosition = adapter.count / 3 + index
        binding!!.viewPager.setCurrentItem(targetPosition, false)
        updateInfo(targetPosition)
    }

    /**
     * With isClose true, the info panel slides up by the measured panel plus toolbar height while
     * the modal overlay is shown and fades in. With false, the panel slides back to its place and
     * the overlay fades out, then becomes GONE. Both heights come from the measure calls in
     * updateInfo.
     */
    fun animateInfo(isClose: Boolean) {
        val h = binding!!.infoInner.measuredHeight + binding!!.toolbar.measuredHeight
        var animTo: Animation
        var overlayAnim: Animation
        if (isClose) {
            animTo = TranslateAnimation(0F, 0F, 0F, -h.toFloat())
            binding!!.modalView.visibility = View.VISIBLE
            overlayAnim = AlphaAnimation(0F, 1F)
        } else {
            animTo = TranslateAnimation(0F, 0F, -h.toFloat(), 0F)
            overlayAnim = AlphaAnimation(1F, 0F)
        }
        animTo.duration = 300
        // fillBefore and fillAfter keep the panel drawn at the animation's end offset, because
        // TranslateAnimation moves only the drawing, not the layout.
        animTo.fillAfter = true
        animTo.fillBefore = true
        binding!!.info.startAnimation(animTo)
        overlayAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (!isClose) binding!!.modalView.visibility = View.GONE
                binding!!.info.visibility = View.VISIBLE
            }
        })
        overlayAnim.duration = 300
        binding!!.modalView.startAnimation(overlayAnim)
    }

    /**
     * Rebinds the share button, the icon tints and the panel text for the cell at position. It
     * then measures and places the panel. A position outside items yields a null cell, which
     * leaves the texts empty and makes the share button do nothing.
     */
    private fun updateInfo(position: Int) {
        val activity = requireActivity()
        val cell = adapter?.items?.getOrNull(position)
        val href = cell?.link?.href
        val contentType = cell?.content?.type

        // The listener captures this cell's href, id and title, so it must be set again on each
        // page change.
        binding!!.toolbarActionButton.setOnClickListener {
            if (href == null) return@setOnClickListener
            YLShareMenuDialog.newInstance(true, cell?.title.orEmpty(), cell?.id.orEmpty(), href, contentType.orEmpty(), "").apply {
                listener = object : YLShareMenuDialog.OnShareItemClickListener {
                    override fun onItemClick(category: String, title: String) {
                        sendEventForPhotoDetailToolbar(this@YLPhotoAssetFragment.activity, category, title)
                    }
                }
            }.show(activity.supportFragmentManager, YLShareMenuDialog.SHARE_MENU_DIALOG_TAG)
        }

        val application = requireActivity().application as BaseApplication
        var tabBarTint = application.getConfig("tabbar-selected-item-title-color")
        // Tinting is applied only when the config value is non-empty.
        if (!tabBarTint.isNullOrEmpty()) {
            YLCustomView.customImageWithColorOverlay(
                activity,
                binding!!.toolbarActionButton,
                R.drawable.action_btn,
                Color.parseColor(tabBarTint)
            )
            YLCustomView.customImageWithColorOverlay(
                activity,
                binding!!.toolbarInfoButton,
                R.drawable.ico_yp_16,
                Color.parseColor(tabBarTint)
            )
        }

        binding!!.infoTitle.text = cell?.title
        binding!!.infoSummary.text = cell?.summary

        val displaySize = YLWindowUtil.getContentSize(activity)
        val headerView = activity.findViewById<View>(R.id.navigation_bar_layout)
        val headerHeight = headerView?.height ?: 0
        val footerHeight = resources.getDimensionPixelSize(R.dimen.tabbar_height)

        // Each view is measured at the content width with unbounded height, so measuredHeight is
        // valid before the next layout pass; animateInfo and the sizing below read it.
        binding!!.infoTitle.measure(
            View.MeasureSpec.makeMeasureSpec(displaySize.x, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        binding!!.infoTable.measure(
            View.MeasureSpec.makeMeasureSpec(displaySize.x, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        binding!!.infoInner.measure(
            View.MeasureSpec.makeMeasureSpec(displaySize.x, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        binding!!.toolbar.measure(
            View.MeasureSpec.makeMeasureSpec(displaySize.x, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        run {
            val lp = binding!!.infoBackground.layoutParams
            lp.height = binding!!.infoInner.measuredHeight
            binding!!.infoBackground.layoutParams = lp
        }

        run {
            val lp = binding!!.info.layoutParams as ConstraintLayout.LayoutParams
            lp.height = binding!!.infoInner.measuredHeight
            binding!!.info.layoutParams = lp
        }

        layoutPending = false

        // The panel's top sits just above the tab bar. Example: content height 1920, header 168
        // and tab bar 147 give 1605.
        val top = displaySize.y - headerHeight - footerHeight
        run {
            val lp = binding!!.info.layoutParams as ViewGroup.MarginLayoutParams
            // The layout params are reassigned only when the margin changes, which avoids a
            // needless relayout.
            if (lp.topMargin != top) {
                lp.setMargins(0, top, 0, 0)
                binding!!.info.layoutParams = lp
            }
        }

        binding!!.infoTitle.setOnClickListener { animateInfo(false) }

        binding!!.toolbarInfoButton.setOnClickListener { animateInfo(true) }
    }

    /**
     * Each page's object is its own inflated view, which makes the identity check in
     * isViewFromObject enough.
     */
    inner class MyAdapter(activity: FragmentActivity) : PagerAdapter() {
        private val activity: Activity = activity
        private val inflater: LayoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var items: ArrayList<YLPhotoDetailCell?> = ArrayList()

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes the pager discard and re-create every page on
            // notifyDataSetChanged, so replaced items always show.
            return PagerAdapter.POSITION_NONE
        }

        override fun destroyItem(collection: View, position: Int, view: Any) {
            (collection as ViewPager).removeView(view as View)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container as ViewPager

            val view = inflater.inflate(R.layout.pager_photo_asset, container, false)

            val cell = items[position]

            val imageView = view.findViewById<ImageView>(R.id.image_view)

            // A tap on the photo toggles the toolbar and info panel with fades, based on the
            // toolbar's visibility. It does nothing while the modal overlay is visible.
            imageView.setOnClickListener {
                if (binding!!.modalView.visibility == View.VISIBLE) {
                    return@setOnClickListener
                }
                val toolbar = binding!!.toolbar
                if (toolbar.visibility == View.VISIBLE) {
                    fadeOut(toolbar)
                    fadeOut(binding!!.info)
                } else {
                    fadeIn(toolbar)
                    fadeIn(binding!!.info)
                }
            }

            cell?.let {
                YLGlideSupport.with(activity)
                    .fitCenter(cell.link.href, imageView)
            }

            container.addView(view, 0)
            YLCustomView.customCollectionView(activity, listOf(view))
            // Records the page view in M0 under its adapter position.
            binding!!.viewPager.M0.put(position, view)
            return view
        }

        /**
         * The view is made visible before the fade so the animation can be seen.
         */
        fun fadeIn(view: ViewGroup?) {
            view?.visibility = View.VISIBLE
            val animTo: Animation = AlphaAnimation(0F, 1F)
            animTo.duration = 300
            view?.startAnimation(animTo)
        }

        /**
         * Visibility becomes GONE only when the fade ends, so the view stays drawn while fading.
         */
        fun fadeOut(view: ViewGroup?) {
            val animTo: Animation = AlphaAnimation(1F, 0F)
            animTo.duration = 300
            animTo.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view?.visibility = View.GONE
                }
            })
            view?.startAnimation(animTo)
        }

        /**
         * Pads short lists so one copy holds at least three entries: one photo becomes [a, a, a]
         * and two become [a, b, a, b]. The result is then stored three times back to back.
         * Example: 2 photos give 12 items with frameCount 4. An empty list gives 0 items.
         */
        fun setListItems(listItems: List<YLPhotoDetailCell>) {
            val tempList: ArrayList<YLPhotoDetailCell?> = ArrayList(listItems)
            if (listItems.size == 2) {
                tempList.add(listItems[0])
                tempList.add(listItems[1])
            } else if (listItems.size == 1) {
                tempList.add(listItems[0])
                tempList.add(listItems[0])
            }

            items = ArrayList()
            for (i in 0 until 3) {
                tempList.forEach {
                    items.add(it)
                }
            }
        }
    }

    companion object {
        /**
         * A null activity, for example once the fragment has been detached, sends no event.
         */
        private fun sendEventForPhotoDetailToolbar(activity: Activity?, category: String, title: String) {
            if (activity != null) {
                AnalyticsManager.sendEventForPhotoDetailToolbar(activity, category, title)
            }
        }
    }
}
