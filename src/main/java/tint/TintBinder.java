/*
 * When the Lottie composition finishes loading, adds a color-filter callback for the tint key path
 * on the given view, so the matching layers draw in the fixed color through a
 * TintColorFilterProvider. A callback is added on every load.
 */
package tint;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;

/**
 * tintKeyPathにカラーフィルタを設定する
 */
public final class TintBinder implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView lottieView;
    public final com.airbnb.lottie.model.KeyPath tintKeyPath;
    public final int color;

    public TintBinder(LottieAnimationView lottieView, com.airbnb.lottie.model.KeyPath tintKeyPath, int color) {
        this.lottieView = lottieView;
        this.tintKeyPath = tintKeyPath;
        this.color = color;
    }

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition it) {
        int i = LottieLikeView.$stable;
        LottieAnimationView lottieView = this.lottieView;
        // A null view or tint key path makes checkNotNullParameter throw NullPointerException, and
        // no callback is registered for this load.
        Intrinsics.checkNotNullParameter(lottieView, "$this_apply");
        com.airbnb.lottie.model.KeyPath tintKeyPath = this.tintKeyPath;
        Intrinsics.checkNotNullParameter(tintKeyPath, "$tintKeyPath");
        // COLOR_FILTER makes Lottie ask the provider for a filter when it draws the matched
        // content.
        lottieView.addValueCallback(tintKeyPath, LottieProperty.COLOR_FILTER, new TintColorFilterProvider(color));
    }
}
