/*
 * Composition-loaded listener that adds a BorderColorFilterProvider for the border key path on the
 * given Lottie view, so once the animation's layers exist they are tinted with the fixed color
 * using SRC_ATOP. It matches BorderStrokeBinder except for the provider class it creates.
 */
package tint;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;

/**
 * 枠線のキーパスにカラーフィルタを設定する
 */
public final class BorderStrokeFilterBinder implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView lottieView;
    public final com.airbnb.lottie.model.KeyPath keyPath;
    public final int color;

    public BorderStrokeFilterBinder(LottieAnimationView lottieView, com.airbnb.lottie.model.KeyPath keyPath, int color) {
        this.lottieView = lottieView;
        this.keyPath = keyPath;
        this.color = color;
    }

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition it) {
        int i = LottieLikeView.$stable;
        LottieAnimationView lottieView = this.lottieView;
        // If the view or key path is null, NullPointerException is thrown here and the color
        // filter is never registered.
        Intrinsics.checkNotNullParameter(lottieView, "$this_apply");
        com.airbnb.lottie.model.KeyPath keyPath = this.keyPath;
        Intrinsics.checkNotNullParameter(keyPath, "$borderKeyPath");
        // The color is copied into the provider now, so later changes to this object's fields
        // cannot reach it; the field is final anyway.
        lottieView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, new BorderColorFilterProvider(color));
    }
}
