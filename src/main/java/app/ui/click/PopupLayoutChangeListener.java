/*
 * When the anchor view's size changes and the PopupWindow in playerView.n is showing, calls
 * playerView.r() and then moves the window relative to the anchor. The new position is x = player
 * width − popup width − o and y = −(popup height + o), and −1 keeps the window's size. Example: a
 * 1080 px player, a 400 px popup and o = 16 give x = 664.
 */
package app.ui.click;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupLayoutChangeListener implements View.OnLayoutChangeListener {
    public final androidx.media3.ui.c_2 playerView;

    public PopupLayoutChangeListener(androidx.media3.ui.c_2 playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        androidx.media3.ui.c_2 playerView = this.playerView;

        playerView.getClass();
        // A move that keeps both width and height is ignored.
        if (((right - left) != (oldRight - oldLeft)) || ((bottom - top) != (oldBottom - oldTop))) {
            PopupWindow popupWindow = playerView.n;
            if (popupWindow.isShowing()) {
                playerView.r();
                popupWindow.update(view, playerView.getWidth() - popupWindow.getWidth() - playerView.o, -popupWindow.getHeight() - playerView.o, -1, -1);
            }
        }
    }
}
