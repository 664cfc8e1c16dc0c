/*
 * A suspend block that runs one step, telling a YLBaseFragment to show its updated message.
 * invoke() makes a fresh copy bound to the same fragment through create() and starts it with Unit.
 * invokeSuspend() rethrows a failed result and otherwise calls the fragment and finishes. It never
 * suspends.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "li.yapp.sdk.core.presentation.view.YLBaseFragment$onCreate$1$1$1", f = "YLBaseFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowUpdatedMessageCoroutine extends SuspendLambda implements Function2 {
    public final YLBaseFragment fragment;

    public ShowUpdatedMessageCoroutine(YLBaseFragment yLBaseFragment, Continuation<? super ShowUpdatedMessageCoroutine> continuation) {
        // Arity 2 matches Function2: a receiver or argument plus the continuation.
        super(2, (Continuation) continuation);
        this.fragment = yLBaseFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; each copy keeps only the fragment captured here.
        return (Continuation<Unit>) (Continuation) new ShowUpdatedMessageCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowUpdatedMessageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value holds a failure, this throws it before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        YLBaseFragment._access$showUpdatedMessage(this.fragment);
        return Unit.INSTANCE;
    }
}
