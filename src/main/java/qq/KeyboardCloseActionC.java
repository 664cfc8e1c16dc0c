package qq;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import cn.StopCallback;
import dn.Lambda;
import om.UnitValue;

/**
 * Zero-argument callback whose only effect is asking the search view model to close the software
 * keyboard.
 */
public final class KeyboardCloseActionC extends Lambda implements StopCallback {

    public final YLValviLiaSearchFragment fragment;

    public KeyboardCloseActionC(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
        super(0);
        this.fragment = yLValviLiaSearchFragment;
    }

    @Override // cn.StopCallback
    public final Object invoke() {
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        return UnitValue.INSTANCE;
    }
}
