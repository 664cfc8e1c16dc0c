/*
 * Loads a free-layout page for the current tab link through YLBioUseCase, publishes its cells and
 * brightness as LiveData, and forwards events from the cells to a host CallBack. reloadData
 * fetches on an IO scheduler and delivers on the main thread, registering this view model as the
 * callback of each known cell type before publishing. A search submission saves history in a
 * lazily created coroutine scope and sets a flag that the next reload passes to the use case; only
 * a successful reload clears it. onResume must run before onPause, because onPause cancels the
 * scope that onResume creates; while resumed, each saved-favorites event triggers a reload.
 */
package li.yapp.sdk.features.freelayout

import android.app.Application
import android.net.Uri
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.exception.YLException
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioData
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink

/**
 * Implements the four cell callback interfaces, so cells built by the use case can report taps,
 * searches and keyboard requests here.
 */
class YLBioViewModel(
    application: Application,
    private val useCase: YLBioUseCase
) : AndroidViewModel(application),
    YLBioNormalCell.YLBioNormalViewModelCallback,
    YLBioDividedCell.YLBioDividedViewModelCallback,
    YLBioSearchBarCell.YLBioSearchBarViewModelCallback,
    YLBioCarouselCell.YLBioCarouselViewModelCallback{
    /**
     * Every call to the host goes through a null-safe call, so events are dropped while no host is
     * attached.
     */
    interface CallBack {
        fun redirect(link: YLLink)
        fun sendScreen(title: String?, id: String?)
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun showErrorSnackbar(message: String)
        fun showNetworkWarning()
        fun hideSoftwareKeyboard(searchView: View)
        fun historyItemClick()

    }

    companion object {
        private val TAG = YLBioViewModel::class.java.simpleName
    }

    /**
     * reloadData does nothing while this is null.
     */
    var tabbarLink: YLLink? = null
    /**
     * A null value means no page has been shown yet; reloadData uses this to decide on the loading
     * dialog and on how to report errors.
     */
    var cells: MutableLiveData<List<YLBioCell>> = MutableLiveData()
    var brightness: MutableLiveData<Int> = MutableLiveData()
    var title: String = ""
    var id: String = ""
    var callBack: CallBack? = null

    /**
     * lateinit, so calling onPause before any onResume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var savedFavoritesScope: CoroutineScope
    private var scope: CoroutineScope? = null
    /**
     * Creates a SupervisorJob scope on first access and caches it, so one failing history save
     * does not cancel the others.
     */
    private val coroutineScope: CoroutineScope
        get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    private var searchActive: Boolean = false

    override fun redirect(link: YLLink) {
        callBack?.redirect(link)
    }

    /**
     * The redirect always happens. History is saved only when the search text is not blank and
     * defaultHref has a non-blank url query parameter, e.g. url=abc with text shoes saves ("abc",
     * "shoes").
     */
    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        callBack?.redirect(link)
        val uri = Uri.parse(defaultHref)
        val url = uri.getQueryParameter("url")
        if(
            searchText.isNotBlank()
            && url != null
            && url.isNotBlank()
        ) {
            coroutineScope.launch {
                useCase.historySave(url,searchText)
            }
            searchActive = true
        }
    }

    override fun historyItemClick() {
        callBack?.historyItemClick()
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        callBack?.hideSoftwareKeyboard(searchView)
    }

    /**
     * Reading coroutineScope here creates a scope if none existed and then cancels it; resetting
     * to null lets a later access build a fresh one.
     */
    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
        scope = null
    }

    /**
     * Each call makes a new scope; its collect keeps running until onPause cancels it.
     */
    fun onResume() {
        savedFavoritesScope = CoroutineScope(Dispatchers.Main)
        savedFavoritesScope.launch {
            EventSingleton.savedFavorites.events.collect {
                reloadData()
            }
        }

    }

    fun onPause() {
        savedFavoritesScope.cancel()
    }

    fun reloadData() {
        // Online state is read once, before the request, so the warning reflects the state at call
        // time.
        val isOnline = YLNetworkUtil.isOnline(getApplication())
        tabbarLink?.let { it ->
            if (cells.getValue() == null) {
                callBack?.showLoadingDialog()
            }
            val source = useCase.reloadData(it, searchActive, this)
            // Fetching runs on this background scheduler while results are delivered on the
            // main thread, so LiveData setValue below is called from that delivery
            // thread.
            val scheduler = Schedulers.io()
            // Maybe delivers one of three outcomes: success with data, error, or completion with
            // no value.
            source.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            //通信確認
                            if (!isOnline) callBack?.showNetworkWarning()
                            // Cleared only on success, so after a failed reload the next one still
                            // runs in search mode.
                            searchActive = false
                            title = it.title
                            id = it.id
                            callBack?.sendScreen(title, id)
                            // Other cell types get no callback.
                            it.cells.forEach { cell ->
                                when (cell) {
                                    is YLBioNormalCell -> {
                                        cell.setCallback(this)
                                    }
                                    is YLBioDividedCell -> {
                                        cell.setCallback(this)
                                    }
                                    is YLBioSearchBarCell -> {
                                        cell.setCallback(this)
                                    }
                                    is YLBioCarouselCell -> {
                                        cell.setCallback(this)
                                    }
                                }

                            }
                            cells.setValue(it.cells)
                            brightness.value = it.brightness
                            callBack?.hideLoadingDialog()
                        },
                        { throwable ->
                            val app =
                                getApplication<Application>() as BaseApplication

                            // The YLException message is shown only in preview builds; otherwise,
                            // or when it is null, the generic no-data text is used.
                            val message =
                                if (throwable is YLException && app.isPreview) {
                                    throwable.getMessage(app) ?: app.getString(R.string.no_data_found)
                                } else {
                                    app.getString(R.string.no_data_found)
                                }
                            //既に前回表示できていれば
                            if (message == app.getString(R.string.no_data_found) && cells.value != null) {
                                callBack?.showNetworkWarning()
                            } else {
                                callBack?.showErrorSnackbar(message)
                            }
                            callBack?.hideLoadingDialog()
                        },
                        {
                            // An empty result leaves cells unchanged and just dismisses the
                            // dialog.
                            if (!isOnline) callBack?.showNetworkWarning()
                            callBack?.hideLoadingDialog()
                        }
                    )
        }

    }

    class Factory(
        private val application: Application,
        private val useCase: YLBioUseCase
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; this always builds a YLBioViewModel and casts it unchecked to T.
         */
        public override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return YLBioViewModel(application,useCase) as T
        }

        companion object
    }


}
