/*
 * Drives the point card's root motion layout from the view model's loading state. Loading sets up
 * the opening transition at its start. Loaded and Error both apply the background image,
 * appearance, close button tint and video, then run to the opened or error state. Error also shows
 * a snackbar.
 */
package pointcard

import android.view.View
import androidx.lifecycle.Observer
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.State

internal class PointCardStateObserver(private val binding: FragmentPointCardBinding, private val fragment: YLPointCardFragment) : Observer<State?> {

    override fun onChanged(value: State?) {
        when (value) {
            State.Initial -> Unit
            State.Loading -> {
                binding.root.setTransition(R.id.start_open, R.id.end_open)
                // Jumps straight to start_open, so the transitionToEnd in the loaded branch runs
                // from that state.
                binding.root.setState(R.id.start_open, -1, -1)
            }
            is State.Loaded -> {
                fragment.setupBackgroundImage(value.info.appearance.imageUrls)
                binding.backgroundAppearance = value.info.appearance
                binding.close.setColorFilter(value.info.closeButton.appearance.color)
                fragment.playBackgroundVideo(value.info.appearance.movieUrl)
                binding.root.setTransition(R.id.start_open, R.id.end_open)
                binding.root.transitionToEnd()
                // スクロールメニュー配下の縦型カードは縦横比を固定する
                if (fragment.isScrollMenuChild && value.info.entry.cardDesign == CardDesign.PORTRAIT) {
                    // The ratio is changed in every constraint set, not only the current one, so
                    // the card and its space keep 300 wide by 380 high in each motion state.
                    for (id in binding.root.constraintSetIds) {
                        val set = binding.root.getConstraintSet(id)
                        set?.let {
                            it.getConstraint(binding.card.id).layout.dimensionRatio = "300:380"
                            it.getConstraint(binding.cardSpace.id).layout.dimensionRatio = "300:380"
                            it.applyTo(binding.root)
                        }
                    }
                }
                // ボトムナビ配下の場合に閉じるボタンを非表示にする
                if (fragment.isTabBarChild) {
                    // Under a tab bar the close transition is disabled as well as the button being
                    // hidden, whereas the error branch only hides the button.
                    binding.root.getTransition(R.id.point_card_close).isEnabled = false
                    binding.close.visibility = View.GONE
                }
            }
            is State.Error -> {
                binding.root.setTransition(R.id.start_open, R.id.error)
                binding.root.transitionToEnd()
                // エラー時にも背景を表示する
                fragment.setupBackgroundImage(value.info.appearance.imageUrls)
                binding.backgroundAppearance = value.info.appearance
                binding.close.setColorFilter(value.info.closeButton.appearance.color)
                fragment.playBackgroundVideo(value.info.appearance.movieUrl)
                // ボトムナビ配下の場合に閉じるボタンを非表示にする
                if (fragment.isTabBarChild) binding.close.visibility = View.GONE
                // The snackbar appears only when the parent fragment has a view and the fragment
                // still has an activity.
                fragment.parentFragment?.view?.let {
                    fragment.activity?.makeSnackbar(it)?.show()
                }
            }
            null -> Unit
        }
    }
}
