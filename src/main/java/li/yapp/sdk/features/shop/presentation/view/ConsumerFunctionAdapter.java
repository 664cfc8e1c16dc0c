package li.yapp.sdk.features.shop.presentation.view;

import cn.l_2;

/**
 * Passes each value given to b straight to the wrapped single-argument function.
 */
public final class ConsumerFunctionAdapter implements xd.f_2 {
    public final l_2 function;

    public ConsumerFunctionAdapter(LocationReceivedAction function) {
        this.function = function;
    }

    @Override
    public final void b(Object obj) {
        this.function.invoke(obj);
    }
}
