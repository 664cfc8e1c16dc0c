/*
 * A suspend block that takes a Boolean visibility value and passes it to the activity's
 * updateContentConstraints, so content layout follows whether the action bar is shown. invoke
 * builds a fresh instance through create, which stores the value in visible, and then runs
 * invokeSuspend on that new instance rather than on the one it was called on.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "li.yapp.sdk.core.presentation.view.YLMainActivity$observeFragmentActionBarCustomize$2", f = "YLMainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainActionBarVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public boolean visible;
  public final YLMainActivity mainActivity;

  public MainActionBarVisibilityCollector(YLMainActivity mainActivity, Continuation<? super MainActionBarVisibilityCollector> completion) {
    super(2, (Continuation) completion);
    this.mainActivity = mainActivity;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
    YLMainActivity mainActivity=this.mainActivity;
    MainActionBarVisibilityCollector collector = new MainActionBarVisibilityCollector(mainActivity, (Continuation) completion);
    // The first argument must be a Boolean; any other type throws ClassCastException here, before
    // any layout work happens.
    collector.visible = ((Boolean) obj).booleanValue();
    return (Continuation<Unit>) (Continuation) collector;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((MainActionBarVisibilityCollector) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resumption result is rethrown before the activity is touched; the block never
    // suspends, so it completes in a single step and returns Unit.
    ResultKt.throwOnFailure(obj);
    mainActivity.updateContentConstraints(this.visible);
    return Unit.INSTANCE;
  }
}
