package li.yapp.sdk.features.freelayout.view.dialog

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.features.freelayout.domain.usecase.YLFreeLayoutUseCase
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * The cells of a free-layout pop-up; what they ask (open a link, search, hide the keyboard) goes
 * to the pop-up through its callback.
 */
internal class YLFreeLayoutViewModel(
    private val useCase: YLFreeLayoutUseCase,
) : ViewModel(),
    YLBioNormalCell.YLBioNormalViewModelCallback,
    YLBioDividedCell.YLBioDividedViewModelCallback,
    YLBioSearchBarCell.YLBioSearchBarViewModelCallback,
    YLBioCarouselCell.YLBioCarouselViewModelCallback {

    interface Callback {
        fun redirect(link: YLLink)
        fun hideSoftwareKeyboard(searchView: View)
        fun historyItemClick()
    }

    var callback: Callback? = null

    fun makeCells(context: Context, entries: List<YLBioJSON.Entry>): List<YLBioCell> =
        useCase.makeCells(context, entries, this)

    override fun redirect(link: YLLink) {
        callback?.redirect(link)
    }

    /**
     * Opens the search result and keeps the word in the history of the field's page (the "url"
     * query parameter of defaultHref) when both are given.
     */
    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        callback?.redirect(link)
        val url = Uri.parse(defaultHref).getQueryParameter("url")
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
        callback?.hideSoftwareKeyboard(searchView)
    }

    override fun onCleared() {
        super.onCleared()
        callback = null
    }

    /**
     * The view model it makes answers to callback; a pop-up made again hands in itself anew.
     */
    class Factory(
        private val useCase: YLFreeLayoutUseCase,
        private val callback: Callback,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return YLFreeLayoutViewModel(useCase).also { it.callback = callback } as T
        }
    }
}
