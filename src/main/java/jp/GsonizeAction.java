/*
 * Parses an OkHttp Response into an object as a one-argument Kotlin lambda, using a Gsonizer built
 * from the class held by the given RequestObservable. Any throwable from the cast, the null check
 * or the parsing is rethrown unchanged, checked exceptions included.
 */
package jp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

import li.yapp.sdk.core.rx.Gsonizer;
import li.yapp.sdk.core.rx.request.RequestObservable;

public final class GsonizeAction extends Lambda implements Function1 {
    public final RequestObservable<Object> observable;

    public GsonizeAction(RequestObservable<Object> requestObservable) {
        super(1);
        this.observable = requestObservable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            Gsonizer gsonizer;
            Response response = (Response) obj;
            Intrinsics.checkNotNullParameter(response, "response");
            // A new Gsonizer is built on each call, so the class is read from the observable at
            // call time.
            gsonizer = new Gsonizer<>(this.observable.klass);
            return gsonizer.apply(response);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
