/*
 * Coroutine body that runs when a free-layout dialog close event reaches the stamp card fragment.
 * It clears the fragment's redirected flag and, if the event reports that the dialog was
 * cancelled, has the fragment handle its pending stamps. create copies the fragment and event into
 * a fresh instance, and invoke builds one and runs invokeSuspend straight away.
 */
package li.yapp.sdk.features.stampcard.presentation.view;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.event.YLCloseFreeLayoutDialogEvent;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment$onCreate$1$1$1", f = "YLStampcardFragment.kt", l = {}, m = "invokeSuspend")
public final class CloseFreeLayoutContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YLStampcardFragment fragment;
    public final YLCloseFreeLayoutDialogEvent event;

    public CloseFreeLayoutContinuation(YLStampcardFragment yLStampcardFragment, YLCloseFreeLayoutDialogEvent yLCloseFreeLayoutDialogEvent, Continuation<? super CloseFreeLayoutContinuation> continuation) {
        // The arity is 2 because the lambda takes a coroutine scope and a continuation.
        super(2, (Continuation) continuation);
        this.fragment = yLStampcardFragment;
        this.event = yLCloseFreeLayoutDialogEvent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance that carries the same fragment and event.
        return (Continuation<Unit>) (Continuation) new CloseFreeLayoutContinuation(this.fragment, this.event, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException.
        return ((CloseFreeLayoutContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, so the fragment is left untouched in
        // that case.
        ResultKt.throwOnFailure(obj);
        // The flag is cleared before the event is checked, so it resets whether or not the dialog
        // was cancelled.
        this.fragment.redirected = false;
        if (this.event.isCancelled()) {
            this.fragment.handlePendingStamps();
        }
        return Unit.INSTANCE;
    }
}
