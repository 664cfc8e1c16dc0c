package tint;

import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;

import o9.i0_2;

public final class SwitchSecondListener implements i0_2 {
    public final YLLottieSwitchView switchView;

    public SwitchSecondListener(YLLottieSwitchView switchView) {
        this.switchView = switchView;
    }

    /**
     * Passes switchView to the handler for the second composition and ignores the argument.
     */
    @Override
    public final void a(o9.i_2 it) {
        YLLottieSwitchView.onSecondCompositionLoaded(switchView);
    }
}
