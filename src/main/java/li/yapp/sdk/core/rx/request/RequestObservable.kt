package li.yapp.sdk.core.rx.request

import androidx.lifecycle.u_2
import functional.ConsumerForwarder
import functional.FunctionAdapter
import li.yapp.sdk.core.presentation.view.interfaces.YLProgressDialogInterface
import li.yapp.sdk.core.presentation.view.interfaces.YLSimpleProgressDialogInterface
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import app.util2.z0_2
import app.codec2.cb_2
import hl.l_2
import hl.o_2
import scheduler.android.a_2
import java.util.concurrent.atomic.AtomicReference
import jl.b_2
import jp.ActionConsumer
import jp.ActionFunction
import jp.CacheRequestAction
import jp.GsonizeAction
import jp.ShowProgressAction
import js.a0_2
import ll.c_2
import t.ProgressDialogAction
import tl.d_2
import tl.m_2
import tl.d0_2
import tl.g_2
import tl.p_2
import tl.q_2
import tl.r_2
import tl.t_2
import tl.c0_2
import y1.ResultOnSubscribe

/**
 * Create an Observable for http requests that:
 * - Load the response of the request
 * - Deserialize into the object
 */
class RequestObservable<T>(
    private val requestBuilder: a0_2.a_2,
    private val klass: Class<T>,
    private val onNext: c_2<in T>,
    private val onError: c_2<Throwable>
) {

    constructor(
        url: String,
        klass: Class<T>,
        onNext: c_2<in T>,
        onError: c_2<Throwable>
    ) : this(
        a0_2.a_2().apply {
            g(url)
            // A GET request has no body, hence the null.
            e("GET", null)
        }, klass, onNext, onError
    )

    /**
     * Do the actual request with the given progress dialog and the Activity for life cycle binding
     * @param p the progress dialog that is shown and dismissed around the request.
     * @param activity if not null, the request is bound to its lifecycle.
     * @return a [b_2] of the request call. Cannot be reused.
     */
    fun request(
        p: YLProgressDialogInterface,
        activity: nj.b_2<u_2.a_2>?
    ): b_2 {
        // The request starts on the main thread so the progress dialog can be shown on
        // subscription.
        val subscribed = l_2.g(requestBuilder).h(a_2.a())
        val showProgress = ActionConsumer(0, ShowProgressAction(p))
        val progressShown = d_2(
            subscribed,
            nl.a_2.j_2(showProgress),
            nl.a_2.i_2(showProgress),
            nl.a_2.h_2(showProgress)
        ).h(cm.a_2.c)
        // The cache step runs after the progress dialog is shown and receives the same dialog.
        val cached = progressShown.f(ActionFunction(0, CacheRequestAction(p)))
        // Parsed results are delivered on the main thread so onNext and onError may touch views.
        val gsonized = m_2(cached, ConsumerForwarder(GsonizeAction(this)))
            .h(a_2.a())
            .k(a_2.a())
        val dismissProgress = ProgressDialogAction(p, 7)
        // The dialog is dismissed both on error and on termination, so it never stays open after
        // the request ends.
        val terminated = d_2(gsonized, nl.a_2.c, nl.a_2.a_3(dismissProgress), dismissProgress)
        var observable: l_2<*> = terminated.f(FunctionAdapter(1, ObservableFactory))
        if (activity != null) {
            // Complete the request once the lifecycle emits the event corresponding to its first event
            val lifecycle = activity as AndroidLifecycle
            val correspondingEvents = mj.a_2.a
            // Binding fails immediately if the lifecycle exposes no event stream.
            val events = lifecycle.d ?: throw NullPointerException("lifecycle == null")
            val reference = AtomicReference<Any?>()
            val publishSource = q_2.c_2(reference)
            // The lifecycle events are shared, so the first event and the later events come from
            // one subscription.
            val published = q_2(publishSource, events, reference)
            val shared = t_2(r_2(published.d))
            val firstEvent = c0_2(shared)
            // The first event is mapped to its corresponding end event, which is the event that
            // stops the request.
            val correspondingEvent = m_2(firstEvent, correspondingEvents)
            val laterEvents = tl.a0_2(shared)
            val combiner = nl.a_2.b_2(z0_2())
            val bufferSize = hl.e_2.a
            val sources = arrayOf<o_2<*>>(correspondingEvent, laterEvents)
            cb_2.y(bufferSize, "bufferSize")
            // The combined stream buffers twice the default buffer size because it merges two
            // sources.
            val combined = tl.b_2(sources, combiner, bufferSize shl 1)
            val resumeFunction = nj.a_2.a
            val resumed = p_2(combined, resumeFunction)
            val shouldComplete = nj.a_2.b
            val untilEvent = g_2(resumed, shouldComplete)
            // The request is cut off when the lifecycle reaches the end event, so no callback runs
            // after that point.
            observable = d0_2(observable, untilEvent)
        }
        return observable.i(
            onNext, onError
        )
    }

    fun request(requestCacheObservable: RequestCacheObservable): b_2 {
        // Uses a simple progress dialog and binds no lifecycle, so the request runs until it
        // finishes.
        return request(YLSimpleProgressDialogInterface.createInstance(requestCacheObservable), null)
    }

    private object ObservableFactory : (Any?) -> l_2<Any?> {
        override final fun invoke(p1: Any?): l_2<Any?> {
            return tl.c_2<Any?>(ResultOnSubscribe(p1, 4))
        }
    }
}
