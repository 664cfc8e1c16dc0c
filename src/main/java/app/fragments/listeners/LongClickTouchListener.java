/*
 * Touch listener that reports each finger release to the music fragment through
 * onLongClickTouchUp, without consuming any touch event.
 */
package app.fragments.listeners;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.music.presentation.view.YLMusicChildFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;

public final class LongClickTouchListener implements View.OnTouchListener {

    public final YLMusicChildFragment fragment;

    public LongClickTouchListener(YLMusicChildFragment yLMusicChildFragment) {
        this.fragment = yLMusicChildFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        YLMusicChildFragment.Companion companion = YLMusicChildFragment.Companion;
        YLMusicChildFragment yLMusicChildFragment = this.fragment;
        Intrinsics.checkNotNullParameter(yLMusicChildFragment, "this$0");
        // Action 1 is MotionEvent.ACTION_UP. Down and move events fall through without a call.
        if (motionEvent.getAction() == 1) {
            YLMusicFragment musicFragment = yLMusicChildFragment.getMusicFragment();
            if (musicFragment != null) {
                musicFragment.onLongClickTouchUp();
            }
            // Returning false in every case lets the view go on handling the event, so its click
            // and long-click listeners still fire.
            return false;
        }
        return false;
    }
}
