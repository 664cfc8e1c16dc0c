package li.yapp.sdk.features.notification.presentaion.viewmodel;

import cn.p_2;

import om.k_2;
import om.r_2;

import tm.d_2;

import um.a_2;

import vm.e_2;
import vm.i_2;

// Asks the view model's callback to show the network warning.
@e_2(
        c = "li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel$cells$2$1",
        f = "YLNotificationViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NetworkWarningCoroutine extends i_2 implements p_2 {
    // Arity 2 means the block takes a scope and a continuation. The view model is kept so copies
    // made by create() act on the same instance.
    public NetworkWarningCoroutine(YLNotificationViewModel model, d_2<? super NetworkWarningCoroutine> completion) {
        super(2, (d_2) completion);
        viewModel = model;
    }

    @Override
    public final d_2<r_2> create(Object value, d_2<?> completion) {
        // Each launch gets a fresh copy bound to the new completion, so one instance is never
        // resumed twice.
        NetworkWarningCoroutine coroutine = new NetworkWarningCoroutine(viewModel, (d_2) completion);
        return (d_2<r_2>) (d_2) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NetworkWarningCoroutine) (Object) this.create(scope, (d_2) completion)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any UI work happens.
        k_2.b(result);
        YLNotificationViewModel.Callback callback = viewModel.getCallback();
        // The callback can be absent, for example when nothing is listening. The warning is then
        // dropped silently and the block still completes normally.
        if (callback != null) {
            callback.showNetworkWarning();
        }

        // Returns the unit value and never suspends, so COROUTINE_SUSPENDED is never returned.
        return r_2.a;
    }
    public final YLNotificationViewModel viewModel;
}
