package li.yapp.sdk.features.stampcard.presentation.view;

import cn.p_2;

import li.yapp.sdk.event.YLCloseFreeLayoutDialogEvent;

import lo.e0_2;

import om.k_2;
import om.r_2;

import vm.e_2;
import vm.i_2;

/**
 * Runs once after a free layout dialog closes, with no suspension points.
 */
@e_2(c = "li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment$onCreate$1$1$1", f = "YLStampcardFragment.kt", l = {}, m = "invokeSuspend")
public final class CloseFreeLayoutContinuation extends i_2 implements p_2 {
    public final YLStampcardFragment fragment;
    public final YLCloseFreeLayoutDialogEvent event;

    public CloseFreeLayoutContinuation(YLStampcardFragment yLStampcardFragment, YLCloseFreeLayoutDialogEvent yLCloseFreeLayoutDialogEvent, tm.d_2<? super CloseFreeLayoutContinuation> continuation) {
        super(2, (tm.d_2) continuation);
        this.fragment = yLStampcardFragment;
        this.event = yLCloseFreeLayoutDialogEvent;
    }

    @Override
    public final tm.d_2<r_2> create(Object obj, tm.d_2<?> continuation) {
        return (tm.d_2<r_2>) (tm.d_2) new CloseFreeLayoutContinuation(this.fragment, this.event, (tm.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseFreeLayoutContinuation) (Object) create((e0_2) obj, (tm.d_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        um.a_2 suspended = um.a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        // The redirect flag is cleared whether or not the dialog was cancelled; only a cancel
        // resumes pending stamps.
        this.fragment.redirected = false;
        if (this.event.isCancelled()) {
            this.fragment.handlePendingStamps();
        }
        return r_2.a;
    }
}
