package app.callbacks;

import cn.l_2;

import dn.k_2;

import hl.o_2;

import li.yapp.sdk.features.coupon.domain.YLCouponCell;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;

import ll.c_2;
import ll.d_2;

/**
 * Routes a single wrapped function to whichever of the two callback shapes the caller needs; kind
 * picks a branch only in accept, while apply always runs the same path.
 */
public final class ConsumerFunctionAdapter implements c_2, d_2 {
    public final int kind;
    public final l_2 function;

    public ConsumerFunctionAdapter(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // ll.c_2
    public final void accept(Object obj) {
        int kind = this.kind;
        l_2 function1 = this.function;
        switch (kind) {
            case 0:
                YLCouponCell.Companion companion = YLCouponCell.Companion;
                k_2.f(function1, "$tmp0");
                // Both branches invoke the function the same way and discard its result; kind 0
                // only adds the non-null check on the function.
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }

    @Override // ll.d_2
    public final Object apply(Object obj) {
        YLPDFFragment.Companion companion = YLPDFFragment.Companion;
        l_2 function1 = this.function;
        k_2.f(function1, "$tmp0");
        k_2.f(obj, "p0");
        // The result is cast to o_2, so a function returning another type fails here with
        // ClassCastException.
        return (o_2) function1.invoke(obj);
    }
}
