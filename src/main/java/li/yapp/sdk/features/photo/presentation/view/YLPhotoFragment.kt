/*
 * Shows a photo album as a vertical list, fed by a view model keyed on the last path segment of
 * the tab link. The list view is built in onCreateView and gets its adapter in onViewCreated. A
 * collector tied to the view lifecycle then handles each Result from photoData. Each onResume asks
 * the view model to reload. An album with one cell swaps in a detail fragment instead of the list,
 * and a failure shows a reload snackbar.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhotoAdapter
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel
import li.yapp.sdk.model.YLRedirectConfig
import java.security.InvalidParameterException
import javax.inject.Inject

@AndroidEntryPoint
class YLPhotoFragment : Hilt_YLPhotoFragment() {
    @Inject
    lateinit var viewModelFactory: YLPhotoViewModel.Factory

    /**
     * The factory is built lazily on first access, so tabbarLink must be set by then. For example,
     * an href ending in "/photo/abc" gives the id "abc", while a link with no path segment throws
     * InvalidParameterException.
     */
    private val viewModel: YLPhotoViewModel by viewModels {
        YLPhotoViewModel.provideFactory(viewModelFactory, Uri.parse(tabbarLink.href).lastPathSegment ?: throw InvalidParameterException())
    }

    var recyclerView: RecyclerView? = null
    internal var cellAdapter: CellPhotoAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Built in code with no layout file, as a vertical, non-reversed list.
        recyclerView = RecyclerView(requireContext())
        recyclerView!!.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        return recyclerView!!
    }

    override fun onDestroy() {
        super.onDestroy()
        recyclerView = null
        cellAdapter = null
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)

        // The adapter is made for each new view and attached before collection starts, so
        // submitList in the collector has a target.
        cellAdapter = CellPhotoAdapter(requireActivity()) { photo ->
            adapterOnClick(photo)
        }.also {
            recyclerView?.adapter = it
        }

        // Collection stops when the view is destroyed and starts again with a fresh collector for
        // the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.photoData.collect(PhotoInfoCollector(this@YLPhotoFragment))
        }
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    /**
     * Puts the adapter's whole current list into "list_items" as JSON, so the redirect target gets
     * every cell along with the tapped link. Nothing happens once the adapter is cleared.
     */
    private fun adapterOnClick(cell: YLPhotoCell) {
        cellAdapter?.let { adapter ->
            YLRedirectConfig.from(this).fakeEntry(cell.link).putBundle("list_items", YLGsonUtil.gson().toJson(adapter.currentList)).redirect()
        }
    }

    private fun sendScreenTrackingForPhotoAlbum(title: String, id: String) {
        val arguments = arguments
        // Tracking is skipped when there are no arguments or when the fragment is flagged as being
        // inside a scroll menu.
        if (arguments != null && !arguments.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
            activity?.let {
                AnalyticsManager.sendScreenTrackingForPhotoAlbum(it, title, id)
            }
        }
    }

    private class PhotoInfoCollector(private val fragment: YLPhotoFragment) : FlowCollector<Result<YLPhotoInfo>> {
        override suspend fun emit(value: Result<YLPhotoInfo>) {
            value.onSuccess { data ->
                if (data.cells.size == 1) {
                    // A single photo opens its detail screen directly in place of the album list
                    val detailFragment = YLPhotoDetailFragment()
                    fragment.hideProgressDialog()
                    // Copies this fragment's arguments so the detail screen inherits them, then
                    // adds the single cell's link as JSON.
                    val args = Bundle(fragment.arguments)
                    args.putString("link", YLGsonUtil.gson().toJson(data.cells[0].link))
                    detailFragment.arguments = args

                    // The replacement uses the parent's child fragment manager, so this fragment
                    // itself is swapped out. Without a parent fragment, nothing happens.
                    fragment.parentFragment?.childFragmentManager?.apply {
                        beginTransaction().apply {
                            replace(R.id.content_fragment, detailFragment)
                            setTransition(FragmentTransaction.TRANSIT_NONE)
                            commit()
                        }
                    }
                } else {
                    // Albums with zero cells or with two or more cells reach this branch, and only
                    // this branch sends screen tracking.
                    fragment.cellAdapter?.submitList(data.cells)
                    fragment.sendScreenTrackingForPhotoAlbum(data.title, data.id)
                }
            }.onFailure {
                // 에러
                fragment.showReloadDataErrorSnackbar()
            }
        }
    }
}
