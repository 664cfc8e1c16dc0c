/*
 * Error callback for one BigBang JSON payload: when invoked with a Throwable, it records the
 * failure as a handled exception in New Relic, attaching an error number and the payload as
 * attributes, and returns Unit.
 */
package li.yapp.sdk.core.data;

import kotlin.jvm.functions.Function1;

import com.newrelic.agent.android.NewRelic;

import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

/** Reports a failure together with the related BigBang JSON to New Relic. */
public final class BigBangErrorHandler extends Lambda implements Function1 {
    public final YLBigBangJSON json;

    public BigBangErrorHandler(YLBigBangJSON json) {
        super(1);
        this.json = json;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Throwable; anything else makes this cast throw
        // ClassCastException.
        Throwable error = (Throwable) o;
        String tag = YLBigBangRepository.TAG;
        error.getMessage();
        NewRelic.recordHandledException(error, MapsKt.mapOf(new Pair<>("errorNo", "202311-67"), new Pair<>("data", this.json)));
        return Unit.INSTANCE;
    }
}
