/*
 * LiveData observer that applies an emitted value to one of three fragments, chosen by kind. Kind
 * 0 takes a design config and tints the music child fragment's player buttons and progress bar,
 * then adds a colored list divider. Kind 1 refills the photo frame adapter from a list. Any other
 * kind maps a point card brightness state to a brightness switch on the host activity. The
 * fragment passed in must match the kind, or the cast fails with ClassCastException.
 */
package app.fragments.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import li.yapp.sdk.databinding.FragmentMusicChildBinding;
import li.yapp.sdk.features.music.presentation.view.YLMusicChildFragment;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.model.YLBrightness;

import kotlin.Lazy;

public final class FragmentStateObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    public FragmentStateObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                YLMusicChildFragment yLMusicChildFragment = (YLMusicChildFragment) fragment;
                YLMusicViewModel.DesignConfig designConfig = (YLMusicViewModel.DesignConfig) obj;
                YLMusicChildFragment.Companion companion = YLMusicChildFragment.Companion;
                Intrinsics.checkNotNullParameter(yLMusicChildFragment, "this$0");
                // A null config, or a child fragment whose binding is null, is ignored, so styling
                // happens only after the view is bound.
                if (designConfig != null) {
                    FragmentMusicChildBinding fragmentMusicChildBinding = yLMusicChildFragment.binding;
                    if (fragmentMusicChildBinding != null) {
                        ImageView playerBarButtonImage = fragmentMusicChildBinding.playerBarButtonImage;
                        ImageView playerPrevButton = fragmentMusicChildBinding.playerPrevButton;
                        ImageView playerPlayButton = fragmentMusicChildBinding.playerPlayButton;
                        ImageView playerSkipButton = fragmentMusicChildBinding.playerSkipButton;
                        ImageView playerBarPrevButton = fragmentMusicChildBinding.playerBarPrevButton;
                        ImageView playerBarPlayButton = fragmentMusicChildBinding.playerBarPlayButton;
                        ImageView playerBarSkipButton = fragmentMusicChildBinding.playerBarSkipButton;
                        ProgressBar progressBar = fragmentMusicChildBinding.playerBarSeekBar;
                        RecyclerView recyclerView = fragmentMusicChildBinding.musicList;
                        // Each view is null-checked on its own, so a missing view only skips its
                        // own tint. SRC_IN recolors the icon while keeping its shape, taken from
                        // the icon's alpha.
                        if (playerBarButtonImage != null) {
                            playerBarButtonImage.setColorFilter(designConfig.getPlayerBarButtonColor(), PorterDuff.Mode.SRC_IN);
                        }
                        if (playerPrevButton != null) {
                            playerPrevButton.setColorFilter(designConfig.getPlayerPrevButtonColor(), PorterDuff.Mode.SRC_IN);
                        }
                        if (playerPlayButton != null) {
                            playerPlayButton.setColorFilter(designConfig.getPlayerPlayButtonColor(), PorterDuff.Mode.SRC_IN);
                        }
                        if (playerSkipButton != null) {
                            playerSkipButton.setColorFilter(designConfig.getPlayerSkipButtonColor(), PorterDuff.Mode.SRC_IN);
                        }
                        if (playerBarPrevButton != null) {
                            playerBarPrevButton.setColorFilter(designConfig.getPlayerBarPrevButtonColor(), PorterDuff.Mode.SRC_IN);
                        }
                        if (playerBarPlayButton != null) {
                            playerBarPlayButton.setColorFilter(designConfig.getPlayerBarPlayButtonColor(), PorterDuff.Mode.SRC_IN);
                        }
                        if (playerBarSkipButton != null) {
                            playerBarSkipButton.setColorFilter(designConfig.getPlayerBarSkipButtonColor(), PorterDuff.Mode.SRC_IN);
                        }
                        if (progressBar != null) {
                            // The tint goes on the progress drawable only, and the bar's
                            // background gets a separate solid color.
                            progressBar.getProgressDrawable().setColorFilter(designConfig.getPlayerBarProgressTintColor(), PorterDuff.Mode.SRC_IN);
                            progressBar.setBackgroundColor(designConfig.getPlayerBarProgressBackgroundTintColor());
                        }
                        if (recyclerView != null) {
                            ColorDrawable colorDrawable = new ColorDrawable(designConfig.getListBorderColor());
                            // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a line
                            // between rows. The divider is a plain ColorDrawable in the config's
                            // border color.
                            DividerItemDecoration divider = new DividerItemDecoration(yLMusicChildFragment.getActivity(), 1);
                            divider.setDrawable(colorDrawable);
                            // A new divider decoration is added on every emission that reaches
                            // this point.
                            recyclerView.addItemDecoration(divider);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                YLPhotoFrameFragment yLPhotoFrameFragment = (YLPhotoFrameFragment) fragment;
                List list = (List) obj;
                YLPhotoFrameFragment.Companion companion2 = YLPhotoFrameFragment.Companion;
                Intrinsics.checkNotNullParameter(yLPhotoFrameFragment, "this$0");
                // A null list is ignored. Reading the Lazy with getValue creates the adapter on
                // first access and returns that same instance afterwards.
                if (list != null) {
                    Lazy adapterLazy = yLPhotoFrameFragment.adapter;
                    ((YLPhotoFrameFragment.YLPhotoFrameAdapter) adapterLazy.getValue()).getCells().clear();
                    ((YLPhotoFrameFragment.YLPhotoFrameAdapter) adapterLazy.getValue()).getCells().addAll((Collection) list);
                    ((YLPhotoFrameFragment.YLPhotoFrameAdapter) adapterLazy.getValue()).notifyDataSetChanged();
                    return;
                }
                return;
            default:
                YLPointCardFragment yLPointCardFragment = (YLPointCardFragment) fragment;
                YLPointCardViewModel.BrightnessState brightnessState = (YLPointCardViewModel.BrightnessState) obj;
                YLPointCardFragment.Companion companion3 = YLPointCardFragment.Companion;
                Intrinsics.checkNotNullParameter(yLPointCardFragment, "this$0");
                // With no activity attached, the state is ignored.
                FragmentActivity activity = yLPointCardFragment.getActivity();
                if (activity != null) {
                    // Null maps to -1; otherwise the ordinal is shifted by one. For example,
                    // ordinal 0 gives 1 and calls switchBrightness with 0, while ordinal 1 gives 2
                    // and calls it with 1. Any higher ordinal, or null, does nothing.
                    int stateIndex = brightnessState == null ? -1 : brightnessState.ordinal() + 1;
                    if (stateIndex != 1) {
                        if (stateIndex != 2) {
                            return;
                        }
                        YLBrightness.INSTANCE.switchBrightness(activity, 1);
                        return;
                    }
                    YLBrightness.INSTANCE.switchBrightness(activity, 0);
                    return;
                }
                return;
        }
    }
}
