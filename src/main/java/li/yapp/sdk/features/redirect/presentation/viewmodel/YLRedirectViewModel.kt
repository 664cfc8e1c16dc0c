/*
 * Fetches a redirect target for a URL on the IO scheduler and reports the outcome to a listener on
 * the Android main thread. Each reloadData call first disposes any request still running, so only
 * the latest reload can reach the callback, and onCleared disposes it when the ViewModel is
 * discarded. The callback is a mutable field that the caller must set before a result arrives;
 * otherwise the result is dropped. Factory builds the ViewModel with its repository.
 */
package li.yapp.sdk.features.redirect.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import li.yapp.sdk.features.redirect.data.YLRedirectRepository

internal class YLRedirectViewModel(
    private val repository: YLRedirectRepository
): ViewModel() {

    /**
     * Holds the single in-flight reload and is replaced on every call.
     */
    private var subscription: Disposable? = null
    /**
     * When null, both redirects and errors are silently ignored.
     */
    var callback: Callback? = null

    override fun onCleared() {
        super.onCleared()
        subscription?.takeUnless { it.isDisposed }?.let { it.dispose() }
    }

    /**
     * 특정 Url 을 기반으로 새로고침을 시도한다.
     */
    fun reloadData(url: String) {
        // Without this, a slower earlier request could redirect after a newer one.
        subscription?.takeUnless { it.isDisposed }?.let { it.dispose() }
        // The repository is called with no extra entries in its map argument.
        subscription = repository.reloadData(url, emptyMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ redirection ->
                    callback?.redirect(redirection)
                }, {
                    // The throwable is discarded, so every failure looks the same to the callback.
                    callback?.showReloadDataError()
                })
    }

    interface Callback {

        /**
         * 결과 url 로 redirect 한다.
         * @param location 새로고침 후 redirect 를 위한 url
         */
        fun redirect(location: String)

        fun showReloadDataError()
    }

    class Factory(
        private val repository: YLRedirectRepository
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return YLRedirectViewModel(repository) as T
        }
    }

    companion object {
        private const val TAG = "YLRedirectViewModel"
    }
}
