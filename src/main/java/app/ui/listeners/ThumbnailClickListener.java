/*
 * Passes a thumbnail button click, with the position fixed when the listener was built, to the
 * listener the fragment holds at click time. If no listener is set, the click is ignored.
 */
package app.ui.listeners;

import android.view.View;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final YLHomeThumbnailFragment fragment;
    public final int position;

    public ThumbnailClickListener(YLHomeThumbnailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        YLHomeThumbnailFragment.OnThumbnailButtonClickListener listener = fragment.onThumbnailButtonClickListener;
        if (listener != null) {
            listener.onThumbnailButtonClick(v, position);
        }
    }
}
