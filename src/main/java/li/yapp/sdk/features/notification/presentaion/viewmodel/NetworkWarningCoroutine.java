/*
 * Runs as a suspending block that takes two arguments: it looks up the callback on the
 * notification view model and, if one is set, tells it to show the network warning, then finishes
 * with Unit. invoke gets a new copy from create, bound to the same view model, and runs
 * invokeSuspend on that copy at once with Unit. The body has no suspension points, so that single
 * call finishes all the work.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Asks the view model's callback to show the network warning.
@DebugMetadata(
        c = "li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel$cells$2$1",
        f = "YLNotificationViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NetworkWarningCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The arity 2 given to super matches the two-argument invoke. The view model is kept so that
    // copies made by create act on the same instance.
    public NetworkWarningCoroutine(YLNotificationViewModel model, Continuation<? super NetworkWarningCoroutine> completion) {
        super(2, (Continuation) completion);
        viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        NetworkWarningCoroutine coroutine = new NetworkWarningCoroutine(viewModel, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every invoke runs a fresh copy, so the completion handed in belongs only to that call.
        return ((NetworkWarningCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failed Result. invoke passes Unit, which is not a
        // failure, so on that path the body always runs.
        ResultKt.throwOnFailure(result);
        YLNotificationViewModel.Callback callback = viewModel.getCallback();
        // With no callback set, nothing is shown, but the block still returns Unit.
        if (callback != null) {
            callback.showNetworkWarning();
        }

        return Unit.INSTANCE;
    }
    public final YLNotificationViewModel viewModel;
}
