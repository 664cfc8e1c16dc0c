/*
 * Composition-loaded listener that forwards the first composition's load to the switch view's
 * onFirstCompositionLoaded static handler, passing the switch view it was built with.
 */
package tint;

import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class SwitchFirstListener implements LottieOnCompositionLoadedListener {
    public final YLLottieSwitchView switchView;

    public SwitchFirstListener(YLLottieSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition it) {
        YLLottieSwitchView.onFirstCompositionLoaded(switchView);
    }
}
