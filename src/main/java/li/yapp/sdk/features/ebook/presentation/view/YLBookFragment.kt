/*
 * Shows a list of book series cells from the view model next to a horizontal scroll view and keeps
 * the two positioned on the same row. onCreate registers the fragment as the view model's
 * callback. onViewCreated builds the list, its footers and listeners. onActivityCreated then
 * starts observing layout data, sets the navigation title and triggers the first reload. Tapping a
 * row opens the detail screen, and the last screen-tracking title and id are stored so they can be
 * sent again on later resumes.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import li.yapp.sdk.BuildConfig
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.CellBookBinding
import li.yapp.sdk.databinding.FragmentBookBinding
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollViewDelegate
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
class YLBookFragment : Hilt_YLBookFragment(), YLHorizontalScrollViewDelegate,
    YLBookViewModel.Callback {

    companion object

    val viewModel: YLBookViewModel by viewModels()

    /**
     * Stays false until the first onResume, so that resume sends no tracking; every later resume
     * resends the stored title and id. reloadData resets it, so the resume right after a reload is
     * skipped too.
     */
    private var hasResumed: Boolean = false

    private var binding: FragmentBookBinding? = null

    private var adapter: BookCellAdapter? = null

    /**
     * Kept from onCreateView so BookCellAdapter.getView can inflate cells; it is set before
     * onViewCreated creates the adapter.
     */
    private lateinit var inflater: LayoutInflater

    private var screenTitle: String? = null
    private var screenId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and cleared only in onDestroy, so view model callbacks can arrive while
        // there is no view; the methods they call null-check binding.
        viewModel.callback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.inflater = inflater
        binding = FragmentBookBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.activity ?: return

        YLCustomView.customFragmentView(this, view)

        binding?.let { binding ->
            binding.scrollView.delegate = this

            binding.list.addFooterView(View(activity))

            val footerView = View(activity)
            // The second footer is not selectable and its height is the display height minus
            // floor(230 × density). For example, 1920 px at density 3 gives 1920 − 690 = 1230 px.
            footerView.layoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (YLWindowUtil.getDisplayHeight(activity) - kotlin.math.floor((230 * YLWindowUtil.getDensity(activity)).toDouble())).toInt()
            )
            binding.list.addFooterView(footerView, null, false)

            binding.list.setOnItemClickListener { _, _, position, _ ->
                val item = adapter?.getItem(position) ?: return@setOnItemClickListener

                if (item.link == null) return@setOnItemClickListener

                // The build flag picks the moveBookDetail branch: true replaces content inside the
                // parent fragment, false goes through a redirect.
                val isChildFragment = BuildConfig.IS_USE_CHILD_FRAGMENT
                this.moveBookDetail(item.link, item.title, isChildFragment)
            }

            binding.list.setOnScrollListener(object : AbsListView.OnScrollListener {
                // Once scrolling stops, moves the horizontal scroll view to the row that is mostly visible.
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                    if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) return

                    // Both footers are plain View instances, so when one is the first visible
                    // child there is no row to align to.
                    if (view.getChildAt(0).javaClass == View::class.java) return

                    val subView = view.getChildAt(0)
                    // Uses the distances from the list's top edge to the first visible row's top
                    // and bottom. With top −30 and bottom 170, 30 < 170 gives 0, so the page is
                    // firstVisiblePosition. With top −150 and bottom 50, it gives 1, the next row.
                    val top = abs((subView as ViewGroup).top)
                    val bottom = abs(subView.bottom)
                    val value: Int = if (top < bottom) 0 else 1
                    binding.scrollView.scrollToPage((view.firstVisiblePosition + value).toFloat())
                }

                override fun onScroll(
                    view: AbsListView,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                }
            })

            adapter = BookCellAdapter(activity)
            binding.list.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment does not keep the destroyed views. The observer is bound to
        // viewLifecycleOwner and null-checks binding.
        binding = null
        adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.callback = null
    }

    override fun reloadData() {
        // Fetches layout for this tab's link. The observer set in onActivityCreated receives the
        // result.
        viewModel.reloadData(tabbarLink.href)
        hasResumed = false
    }

    override fun onHorizontalScrollPageChanged(page: Int) {
        // The opposite direction of the scroll listener: a page index from the horizontal view
        // becomes the list's selected row.
        binding?.list?.setSelection(page)
    }

    override fun moveBookDetail(link: YLLink, title: String, skipThis: Boolean) {
        if (!skipThis) {
            YLRedirectConfig.from(this)
                .putBundle("NAVIGATION_TITLE", title)
                .fakeEntry(link)
                .redirect()
        } else {
            val fragment = YLBookDetailFragment()

            // Copies this fragment's arguments and adds the link as Gson JSON plus the title,
            // which the detail fragment reads as its arguments.
            val bundle = Bundle(arguments).also { bundle ->
                bundle.putString("link", YLGsonUtil.gson().toJson(link))
                bundle.putString("NAVIGATION_TITLE", title)
            }

            fragment.setArguments(bundle)
            // With no parent fragment, nothing is replaced and the tap has no effect.
            parentFragment?.childFragmentManager?.let {
                val transaction = it.beginTransaction()
                transaction.replace(R.id.content_fragment, fragment, null)
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                transaction.commit()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If layoutData is null, no observer is registered and the list stays empty.
        viewModel.layoutData?.observe(viewLifecycleOwner, { layoutData ->
            if (layoutData == null) return@observe

            binding?.let { binding ->
                val cells = (layoutData.cells as? List<*>)?.mapNotNull { it as? YLBookSeriesCell }
                    ?: return@let


                adapter!!.clear()
                adapter!!.addAll(cells)


                if (cells.isNotEmpty()) {
                    binding.group.visibility = View.VISIBLE
                    binding.emptyText.text = emptyList<Any>().toString()
                    binding.emptyText.visibility = View.GONE

                    // Row order here matches the adapter, so page indexes and list positions line
                    // up. A null title becomes an empty string.
                    binding.scrollView.setItemTitles(cells.map { cell -> cell.title ?: "" })
                } else {
                    // Hides the list group and shows the no-data text when the filtered list is
                    // empty.
                    binding.group.visibility = View.GONE
                    binding.emptyText.text = getString(R.string.no_data_found)
                    binding.emptyText.visibility = View.VISIBLE
                }
            }
        })

        // Uses a non-empty navigationTitle first, then the NAVIGATION_TITLE argument, then an
        // empty string.
        viewModel.navigationTitle = (navigationTitle?.takeIf { !it.isEmpty() }
            ?: arguments?.getString("NAVIGATION_TITLE") ?: "")

        // Called after the observer is attached, so the first result is delivered to it.
        this.reloadData()
    }

    override fun showReloadDataError() {
        this.showReloadDataErrorSnackbar()
    }

    /**
     * Resource id 0 is never used because getView builds each row from CellBookBinding.
     */
    inner class BookCellAdapter(activity: FragmentActivity) :
        ArrayAdapter<YLBookSeriesCell>(
            activity, 0, ArrayList()
        ) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the binding attached to convertView when one exists. Otherwise it inflates a
            // new cell with the fragment's saved inflater.
            val cell =
                (convertView?.let { DataBindingUtil.getBinding<CellBookBinding>(it) } ?: CellBookBinding.inflate(
                    this@YLBookFragment.inflater,
                    parent,
                    false
                )).apply {
                    this.cell = getItem(position)

                    this@YLBookFragment.activity?.let { activity ->
                        YLCustomView.customListViewCellText(activity, this.title)
                        YLCustomView.customListViewCell(activity, this.root)
                    }
                }

            return cell.root
        }
    }

    override fun onResume() {
        super.onResume()

        if (hasResumed) {
            sendScreenTracking(screenTitle, screenId)
        }

        hasResumed = true
    }

    override fun sendScreenTracking(title: String?, id: String?) {
        screenTitle = title
        screenId = id
        // The title and id are stored even when the fragment sits in a scroll menu. In that case
        // nothing is sent, here or on later resumes.
        val isInScrollMenu = arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) ?: false

        if (!isInScrollMenu) {
            this@YLBookFragment.activity?.let { activity ->
                AnalyticsManager.sendScreenTrackingForBookMaster(activity, title, id)
            }
        }
    }
}
