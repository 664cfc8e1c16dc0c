/*
 * Long-click listener that forwards a press to the fast-backward handler of the music fragment
 * that the given child fragment reports.
 */
package app.fragments.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.music.presentation.view.YLMusicChildFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;

public final class FastBackwardLongClickListener implements View.OnLongClickListener {

    public final YLMusicChildFragment fragment;

    public FastBackwardLongClickListener(YLMusicChildFragment yLMusicChildFragment) {
        this.fragment = yLMusicChildFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        YLMusicChildFragment.Companion companion = YLMusicChildFragment.Companion;
        YLMusicChildFragment yLMusicChildFragment = this.fragment;
        Intrinsics.checkNotNullParameter(yLMusicChildFragment, "this$0");
        YLMusicFragment musicFragment = yLMusicChildFragment.getMusicFragment();
        // With no music fragment, nothing happens, yet true is still returned, so Android treats
        // the long click as consumed and no click follows.
        if (musicFragment != null) {
            musicFragment.onFastBackwardLongClickListener();
            return true;
        }
        return true;
    }
}
