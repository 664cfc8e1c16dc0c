/*
 * Holds the suspended state of the view model's updateChildSearchItems coroutine. Its fields keep
 * working values across suspensions, and each resume stores the incoming result and re-enters the
 * function with this continuation.
 */
package valvilia;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel", f = "YLValviLiaSearchViewModel.kt", l = {554, 555, 566, 570}, m = "updateChildSearchItems")
public final class UpdateChildSearchItemsContinuation extends ContinuationImpl {
    public Object childItems;
    public Object parentItem;
    public String query;
    public Object result;
    public int flags;
    public final YLValviLiaSearchViewModel viewModel;

    public UpdateChildSearchItemsContinuation(YLValviLiaSearchViewModel viewModel, Continuation<? super UpdateChildSearchItemsContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function that it is being resumed
        this.flags |= Integer.MIN_VALUE;
        // The nulls stand for the original arguments. On resume, the function works from the state
        // kept in this continuation rather than from its parameters.
        return YLValviLiaSearchViewModel._access$updateChildSearchItems(this.viewModel, null, null, this);
    }
}
