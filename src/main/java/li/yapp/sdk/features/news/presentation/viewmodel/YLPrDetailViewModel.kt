/*
 * Backs a news detail screen: reloadData fetches the page through the use case, reports screen
 * tracking and stores the result in cellsSource, whose cell list the UI observes. The view model
 * passes itself to the use case and implements the cell callbacks, so cell events come back here
 * and go on to the host's Callback. Likes rely on reloadData having run first, because they read
 * the stored link and the loaded data.
 */
package li.yapp.sdk.features.news.presentation.viewmodel

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioLikeCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioPrDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.features.news.domain.entity.YLPrDetailData
import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase
import li.yapp.sdk.model.gson.YLLink
import kotlinx.coroutines.launch
import timber.log.Timber

class YLPrDetailViewModel(val useCase: YLPrDetailUseCase) : ViewModel(),
    YLBioNormalCell.YLBioNormalViewModelCallback,
    YLBioPrDividedCell.YLBioDividedViewModelCallback,
    YLBioSearchBarCell.YLBioSearchBarViewModelCallback,
    YLBioCarouselCell.YLBioCarouselViewModelCallback,
    YLBioLikeCell.YLBioLikeViewModelCallback {
    companion object {
        private const val TAG = "YLPrDetailViewModel"
    }

    interface Callback {
        fun showReloadDataError()
        fun showNetworkWarning()
        fun notifyItemChanged(index: Int)
        fun redirect(link: YLLink)
        fun sendScreenTrackingForPrMaster(title: String, id: String)
        fun sendScreenTrackingForPrMasterWithContentName(contentName: String, id: String, tabName: String)
        fun sendLikeEvent(isLike: Boolean, id: String, title: String, count: String)
        fun historyItemClick()
        fun hideSoftwareKeyboard(searchView: View)
    }

    /**
     * Set by the host; every forward uses a safe call, so events are dropped while it is null.
     */
    var callback: Callback? = null
    /**
     * Saved by reloadData; switchLike parses its href to get the like request ids.
     */
    private var currentLink: YLLink? = null
    private var links: List<YLLink>? = null

    private val cellsSource = MutableLiveData<YLPrDetailData>()
    val cells: LiveData<List<YLBioCell>> = cellsSource.map { it.cells }

    fun reloadData(context: Context?, link: YLLink, links: List<YLLink>?) {
        Timber.tag(TAG).d("reloadData() link: $link, links: $links")
        currentLink = link
        this.links = links

        // Checked before the load starts; a null context counts as offline.
        val isOnline = context != null && YLNetworkUtil.isOnline(context)

        viewModelScope.launch {
            useCase.reloadData(link, this@YLPrDetailViewModel).onSuccess { data ->
                Timber.tag(TAG).d("reloadData() succeed: $data")
                // A successful load while offline still uses the returned data but also shows the
                // warning.
                if (!isOnline) {
                    callback?.showNetworkWarning()
                }

                // No tracking is sent for null or empty links; one link sends the plain event, and
                // several links add the current link's title as the tab name.
                links.takeIf { !it.isNullOrEmpty() }?.also {
                    if (it.size == 1) {
                        callback?.sendScreenTrackingForPrMaster(data.title, data.id)
                    } else {
                        callback?.sendScreenTrackingForPrMasterWithContentName(data.title, data.id, link.title)
                    }
                }

                // Without an update, the cells shown earlier stay on screen.
                if (data.hasUpdate) {
                    cellsSource.value = data
                }
            }.onFailure {
                Timber.tag(TAG).e("reloadData() failed: ${it.message}")
                callback?.showReloadDataError()
            }
        }
    }

    override fun switchLike(cell: YLBioLikeCell) {
        // Returns before toggling when the cell has no like or no data has loaded, so nothing
        // changes.
        val like = cell.like ?: return
        val title = cellsSource.value?.title ?: return
        val id = cellsSource.value?.id ?: return

        // Optimistic update
        like.isLiked = !like.isLiked
        like.toggled = !like.toggled

        viewModelScope.launch {
            // For an href like a/b/42?idx=7, cateId is the last path segment before '?', which is
            // 42, and idx is the text after the last '=', which is 7.
            val cateId = currentLink?.href?.split("/")?.lastOrNull()?.split("?")?.firstOrNull() ?: return@launch
            val idx = currentLink?.href?.split("=")?.lastOrNull() ?: return@launch
            val currentCount = cell.currentCount

            // The like event is sent only on success; a failure leaves the toggled state as it is.
            useCase.setLike(cateId, idx, like.isLiked).onSuccess {
                callback?.sendLikeEvent(like.isLiked, id, title, currentCount)
            }
        }
    }

    override fun onLikeAnimationEnd(cell: YLBioLikeCell) {
        // Finds the cell's position in the current list so the host redraws just that row.
        cells.value?.indexOf(cell)?.also {
            callback?.notifyItemChanged(it)
        }
    }

    override fun redirect(link: YLLink) {
        Timber.tag(TAG).d("redirect() link: $link")
        callback?.redirect(link)
    }

    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        Timber.tag(TAG).d("redirectFromSearchEntry() link: $link, defaultHref: $defaultHref, searchText: $searchText")
        callback?.redirect(link)

        // The history entry uses the url query parameter of defaultHref, not the redirect link.
        val url = Uri.parse(defaultHref).getQueryParameter("url")
        // The redirect always happens; history is saved only when both the search text and the url
        // are non-blank.
        if (searchText.isNotBlank() && !url.isNullOrBlank()) {
            viewModelScope.launch {
                useCase.historySave(url, searchText)
            }
        }
    }

    override fun historyItemClick() {
        callback?.historyItemClick()
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        Timber.tag(TAG).d("hideSoftwareKeyboard() searchView: $searchView")
        callback?.hideSoftwareKeyboard(searchView)
    }

    /**
     * Builds this view model with the given use case for any requested class, using an unchecked
     * cast.
     */
    class Factory(private val useCase: YLPrDetailUseCase) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Timber.tag(TAG).d("create() modelClass: $modelClass")
            @Suppress("UNCHECKED_CAST")
            return YLPrDetailViewModel(useCase) as T
        }
    }
}
