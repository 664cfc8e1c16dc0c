/*
 * Long-click listener that forwards a press to the fast-forward handler of the music fragment that
 * the given child fragment reports.
 */
package app.fragments.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.music.presentation.view.YLMusicChildFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;

public final class FastForwardLongClickListener implements View.OnLongClickListener {

    public final YLMusicChildFragment fragment;

    public FastForwardLongClickListener(YLMusicChildFragment yLMusicChildFragment) {
        this.fragment = yLMusicChildFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        YLMusicChildFragment.Companion companion = YLMusicChildFragment.Companion;
        YLMusicChildFragment yLMusicChildFragment = this.fragment;
        Intrinsics.checkNotNullParameter(yLMusicChildFragment, "this$0");
        YLMusicFragment musicFragment = yLMusicChildFragment.getMusicFragment();
        // Without a music fragment the press is dropped, but returning true still marks it
        // consumed, so no ordinary click fires afterwards.
        if (musicFragment != null) {
            musicFragment.onFastForwardLongClickListener();
            return true;
        }
        return true;
    }
}
