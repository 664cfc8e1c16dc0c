/*
 * Reacts to overscroll updates by running the dismiss callback once the offset passes a threshold,
 * or else by moving the companion views by the same offset so they follow the slide.
 */
package li.yapp.sdk.core.presentation.extension;

import android.view.View;

import kotlin.jvm.functions.Function0;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public final class SlideDismissListener implements IOverScrollUpdateListener {

    public final View[] $fellowViews;
    public final int $dismissThreshold;
    public final Function0 $onDismiss;

    /**
     * Takes the dismiss callback as stopCallback and the companion views as viewArray.
     */
    public SlideDismissListener(int dismissThreshold, Function0 stopCallback, View[] viewArray) {
        this.$dismissThreshold = dismissThreshold;
        this.$onDismiss = stopCallback;
        this.$fellowViews = viewArray;
    }

    @Override
    public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
        // past the threshold the view is dismissed, otherwise the fellow views follow the slide
        if (this.$dismissThreshold < offset) {
            // An offset equal to the threshold still slides: with threshold 200, 200.5 dismisses
            // but 200 does not. The callback runs on every update past the threshold, not only the
            // first.
            this.$onDismiss.invoke();
        } else {
            for (View view : this.$fellowViews) {
                // The translation is set absolutely rather than added, so the views return to 0
                // when the offset does.
                view.setTranslationY(offset);
            }
        }
    }
}
