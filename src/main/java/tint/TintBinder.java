package tint;

import com.airbnb.lottie.LottieAnimationView;

import dn.k_2;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import o9.i0_2;
import o9.j0_2;

/**
 * tintKeyPathにカラーフィルタを設定する
 */
public final class TintBinder implements i0_2 {
    public final LottieAnimationView lottieView;
    public final u9.e_2 tintKeyPath;
    public final int color;

    public TintBinder(LottieAnimationView lottieView, u9.e_2 tintKeyPath, int color) {
        this.lottieView = lottieView;
        this.tintKeyPath = tintKeyPath;
        this.color = color;
    }

    /**
     * Registers a color filter for tintKeyPath, using TintColorFilterProvider built from color.
     */
    @Override
    public final void a(o9.i_2 it) {
        int i = LottieLikeView.$stable;
        LottieAnimationView lottieView = this.lottieView;
        k_2.f(lottieView, "$this_apply");
        u9.e_2 tintKeyPath = this.tintKeyPath;
        k_2.f(tintKeyPath, "$tintKeyPath");
        // Each call registers a new provider for the same key path and property.
        lottieView.d(tintKeyPath, j0_2.K, new TintColorFilterProvider(color));
    }
}
