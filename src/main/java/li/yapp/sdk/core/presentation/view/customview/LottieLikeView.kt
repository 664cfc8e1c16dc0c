/*
 * Like-button animation view built on YLLottieSwitchView's binding, which holds an on icon and an
 * off icon. Each setter applies the same listener or color to both icons. Colors are applied by
 * registering binders that run when each icon's Lottie composition loads.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.model.KeyPath
import tint.BorderStrokeBinder
import tint.BorderStrokeFilterBinder
import tint.TintBinder
import tint.TintRepeatModeBinder

/**
 * いいねアニメーションのビュー
 */
class LottieLikeView(context: Context, attrs: AttributeSet) : YLLottieSwitchView(context, attrs) {

    /**
     * アニメーションリスナーを設定する
     *
     * @param animationListener アニメーションのリスナー
     */
    fun setAnimationListener(animationListener: AnimatorListenerAdapter) {
        // Existing listeners on both icons are removed first, so calling this again replaces
        // listeners rather than stacking them; the one listener then receives events from both
        // animations.
        binding.switchOnIcon.removeAllAnimatorListeners()
        binding.switchOffIcon.removeAllAnimatorListeners()
        binding.switchOnIcon.addAnimatorListener(animationListener)
        binding.switchOffIcon.addAnimatorListener(animationListener)
    }

    /**
     * 指定したカラーコードでボーダーをセットする
     *
     * @param colorCode アイコンのボーダーに適用するカラーコード
     * @param borderKeyPath KeyPathを指定
     */
    fun setBorderColor(
        colorCode: Int,
        borderKeyPath: KeyPath = KeyPath("line", "**"),
    ) {
        // Registered as composition-loaded listeners, so the color applies once the animation
        // loads, and each call adds another listener. The on icon uses BorderStrokeBinder and the
        // off icon BorderStrokeFilterBinder, both with the same key path. The default key path,
        // line then **, matches the line layer and everything under it.
        binding.switchOnIcon.addLottieOnCompositionLoadedListener(
            BorderStrokeBinder(
                binding.switchOnIcon,
                borderKeyPath,
                colorCode,
            ),
        )

        binding.switchOffIcon.addLottieOnCompositionLoadedListener(
            BorderStrokeFilterBinder(
                binding.switchOffIcon,
                borderKeyPath,
                colorCode,
            ),
        )
    }

    /**
     * 指定したカラーコードで塗りをセットする
     *
     * @param colorCode 塗りに適用するカラーコード
     * @param tintKeyPath KeyPathを指定
     */
    fun setTintColor(
        colorCode: Int,
        tintKeyPath: KeyPath = KeyPath("fill", "**"),
    ) {
        // Same pattern for fills: TintRepeatModeBinder on the on icon and TintBinder on the off
        // icon, with the default key path fill then **.
        binding.switchOnIcon.addLottieOnCompositionLoadedListener(
            TintRepeatModeBinder(
                binding.switchOnIcon,
                tintKeyPath,
                colorCode,
            ),
        )

        binding.switchOffIcon.addLottieOnCompositionLoadedListener(
            TintBinder(
                binding.switchOffIcon,
                tintKeyPath,
                colorCode,
            ),
        )
    }
}
