package tint;

import com.airbnb.lottie.LottieAnimationView;

import dn.k_2;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import o9.i0_2;
import o9.j0_2;

/**
 * 枠線のキーパスにカラーフィルタを設定する
 */
public final class BorderStrokeFilterBinder implements i0_2 {
    public final LottieAnimationView lottieView;
    public final u9.e_2 keyPath;
    public final int color;

    public BorderStrokeFilterBinder(LottieAnimationView lottieView, u9.e_2 keyPath, int color) {
        this.lottieView = lottieView;
        this.keyPath = keyPath;
        this.color = color;
    }

    /**
     * Registers a color filter for the border key path, using BorderColorFilterProvider built from
     * color.
     */
    @Override
    public final void a(o9.i_2 it) {
        int i = LottieLikeView.$stable;
        LottieAnimationView lottieView = this.lottieView;
        k_2.f(lottieView, "$this_apply");
        u9.e_2 keyPath = this.keyPath;
        k_2.f(keyPath, "$borderKeyPath");
        // Each call registers a new provider for the same key path and property.
        lottieView.d(keyPath, j0_2.K, new BorderColorFilterProvider(color));
    }
}
