/*
 * Shows a three-column grid of photos for the ids taken from the tab link. onViewCreated builds
 * the adapter and collects the view model's detail flow, handing each result to
 * PhotoDetailCollector, which fills the adapter or shows a snackbar. Each onResume asks the view
 * model to reload. Tapping a cell redirects to the cell's link and carries the whole current list
 * and the tapped index.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.presentation.view.adapter.GridPhotoAdapter
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel
import li.yapp.sdk.model.YLRedirectConfig
import kotlinx.coroutines.launch
import java.security.InvalidParameterException
import javax.inject.Inject

@AndroidEntryPoint
class YLPhotoDetailFragment : Hilt_YLPhotoDetailFragment() {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var viewModelFactory: YLPhotoDetailViewModel.Factory

    private var recyclerView: RecyclerView? = null
    internal var photoAdapter: GridPhotoAdapter? = null

    // The tab link carries the id as its last path segment and the detail id as its "id" query parameter.
    private val viewModel: YLPhotoDetailViewModel by viewModels {
        // This block runs only when viewModel is first accessed, so a link missing either part
        // throws InvalidParameterException at that point.
        val uri = Uri.parse(tabbarLink.href)
        val id =
            uri.lastPathSegment ?: throw InvalidParameterException()
        val detailId = uri.getQueryParameter("id") ?: throw InvalidParameterException()

        YLPhotoDetailViewModel.provideFactory(
            viewModelFactory,
            id,
            detailId
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after the view is created.
        reloadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The collector and the click handler reach photoAdapter only through safe calls, so after
        // this they do nothing.
        recyclerView = null
        photoAdapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RecyclerView(requireContext()).also {
            this.recyclerView = it
            // The grid has three columns, scrolls vertically and is not reversed.
            it.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            // Only the left and right edges get 5 dp of padding.
            it.setPadding(RectDp(5.dp, 0.dp, 5.dp, 0.dp))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        YLCustomView.customFragmentView(this, view)

        // On a tap, the adapter's current list is serialized to JSON and passed with the tapped
        // index, both as strings. If the list is null, nothing is redirected.
        this.photoAdapter = GridPhotoAdapter(imageLoader, requireActivity(), { cell, index ->
            photoAdapter?.currentList?.let { list ->
                YLRedirectConfig.from(this).fakeEntry(cell.link)
                    .putBundle("list_items", YLGsonUtil.gson().toJson(list))
                    .putBundle("index", index.toString())
                    .redirect()
            }
        })

        recyclerView?.adapter = photoAdapter
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed, and a
        // recreated view starts a new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.photoDetailData.collect(PhotoDetailCollector(this@YLPhotoDetailFragment))
        }
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    companion object
}
