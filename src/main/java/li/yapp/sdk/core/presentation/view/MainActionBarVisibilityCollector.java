package li.yapp.sdk.core.presentation.view;

@vm.e_2(c = "li.yapp.sdk.core.presentation.view.YLMainActivity$observeFragmentActionBarCustomize$2", f = "YLMainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainActionBarVisibilityCollector extends vm.i_2 implements cn.p_2 {
  public boolean visible;
  public final YLMainActivity mainActivity;

  public MainActionBarVisibilityCollector(YLMainActivity mainActivity, tm.d_2<? super MainActionBarVisibilityCollector> d_2Var) {
    super(2, (tm.d_2) d_2Var);
    this.mainActivity = mainActivity;
  }

  @Override
  public final tm.d_2<om.r_2> create(Object obj, tm.d_2<?> d_2Var) {
    YLMainActivity mainActivity=this.mainActivity;
    MainActionBarVisibilityCollector collector = new MainActionBarVisibilityCollector(mainActivity, (tm.d_2) d_2Var);
    // create stores the emitted Boolean, so each emission runs with its own visibility value.
    collector.visible = ((Boolean) obj).booleanValue();
    return (tm.d_2<om.r_2>) (tm.d_2) collector;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each call builds a fresh instance rather than reusing this one, so a visibility value never
    // leaks between emissions.
    return ((MainActionBarVisibilityCollector) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (tm.d_2) obj2)).invokeSuspend(om.r_2.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    um.a_2 aVar = um.a_2.COROUTINE_SUSPENDED;
    // Rethrows a failure passed into the resume; otherwise the step runs once without suspending.
    om.k_2.b(obj);
    mainActivity.updateContentConstraints(this.visible);
    return om.r_2.a;
  }
}
