/*
 * Composition-loaded listener that sends the second composition's load to the switch view's
 * onSecondCompositionLoaded static handler, for the view captured at construction.
 */
package tint;

import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class SwitchSecondListener implements LottieOnCompositionLoadedListener {
    public final YLLottieSwitchView switchView;

    public SwitchSecondListener(YLLottieSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition it) {
        YLLottieSwitchView.onSecondCompositionLoaded(switchView);
    }
}
