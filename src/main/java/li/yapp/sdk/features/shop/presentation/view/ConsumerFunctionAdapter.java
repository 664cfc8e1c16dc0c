package li.yapp.sdk.features.shop.presentation.view;

import kotlin.jvm.functions.Function1;

/**
 * Passes each value given to onSuccess straight to the wrapped single-argument function.
 */
public final class ConsumerFunctionAdapter implements com.google.android.gms.tasks.OnSuccessListener {
    public final Function1 function;

    public ConsumerFunctionAdapter(LocationReceivedAction function) {
        this.function = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.function.invoke(obj);
    }
}
