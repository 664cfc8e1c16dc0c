package li.yapp.sdk.core.rx.request

import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import li.yapp.sdk.core.presentation.view.interfaces.YLProgressDialogInterface
import li.yapp.sdk.core.presentation.view.interfaces.YLSimpleProgressDialogInterface
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import jp.ActionConsumer
import jp.ShowProgressAction
import okhttp3.Request
import li.yapp.sdk.core.rx.Gsonizer

/**
 * Create an Observable for http requests that:
 * - Load the response of the request
 * - Deserialize into the object
 */
class RequestObservable<T>(
    private val requestBuilder: Request.Builder,
    @JvmField val klass: Class<T>,
    private val onNext: Consumer<in T>,
    private val onError: Consumer<Throwable>
) {

    constructor(
        url: String,
        klass: Class<T>,
        onNext: Consumer<in T>,
        onError: Consumer<Throwable>
    ) : this(
        Request.Builder().apply {
            url(url)
            // A GET request has no body, hence the null.
            method("GET", null)
        }, klass, onNext, onError
    )

    /**
     * Do the actual request with the given progress dialog and the Activity for life cycle binding
     * @param p the progress dialog that is shown and dismissed around the request.
     * @param activity if not null, the request is bound to its lifecycle.
     * @return a [Disposable] of the request call. Cannot be reused.
     */
    fun request(
        p: YLProgressDialogInterface,
        activity: LifecycleProvider<Lifecycle.Event>?
    ): Disposable {
        // The request starts on the main thread so the progress dialog can be shown on
        // subscription.
        val subscribed = Observable.just(requestBuilder).observeOn(AndroidSchedulers.mainThread())
        val showProgress = ActionConsumer(0, ShowProgressAction(p))
        val progressShown = subscribed.doOnEach(showProgress).observeOn(Schedulers.io())
        // The cache step runs after the progress dialog is shown and receives the same dialog.
        val cached = progressShown.flatMap { p.callRequestCache(it) }
        // Parsed results are delivered on the main thread so onNext and onError may touch views.
        val gsonized = cached.map(Gsonizer(klass))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
        val dismissProgress = Action { p.dismissProgressDialog() }
        // The dialog is dismissed both on error and on termination, so it never stays open after
        // the request ends.
        val terminated = gsonized.doOnTerminate(dismissProgress)
        var observable: Observable<Any?> = terminated.flatMap { ObservableFactory(it) }
        if (activity != null) {
            // The request is cut off when the lifecycle reaches the event corresponding to the one
            // it started in, so no callback runs after that point.
            observable = observable.compose(activity.bindToLifecycle())
        }
        @Suppress("UNCHECKED_CAST")
        return (observable as Observable<T>).subscribe(
            onNext, onError
        )
    }

    fun request(requestCacheObservable: RequestCacheObservable): Disposable {
        // Uses a simple progress dialog and binds no lifecycle, so the request runs until it
        // finishes.
        return request(YLSimpleProgressDialogInterface.createInstance(requestCacheObservable), null)
    }

    private object ObservableFactory : (Any?) -> Observable<Any?> {
        override final fun invoke(p1: Any?): Observable<Any?> {
            return Observable.create<Any?> { emitter ->
                // RxJava carries no null, so a null result completes without a value.
                if (p1 != null) emitter.onNext(p1)
                emitter.onComplete()
            }
        }
    }
}
