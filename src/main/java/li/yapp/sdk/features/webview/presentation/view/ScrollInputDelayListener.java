/*
 * Keeps a ViewPager2 from taking swipe input while a view is scrolling, and restores input after
 * scrolling has been quiet for 500 ms.
 */
package li.yapp.sdk.features.webview.presentation.view;

import android.os.Handler;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollInputDelayListener implements View.OnScrollChangeListener {
    public final Handler handler;
    public final ViewPager2 viewPager;

    public ScrollInputDelayListener(ViewPager2 viewPager2, Handler handler) {
        this.viewPager = viewPager2;
        this.handler = handler;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        YLCustomDetailFragment.Companion companion = YLCustomDetailFragment.Companion;
        Handler handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        ViewPager2 viewPager2 = this.viewPager;
        // Paging is disabled while scrolling; the delayed task runs 500 ms after the last scroll event
        viewPager2.setUserInputEnabled(false);
        // Clearing every pending callback and message on the handler before re-posting means only
        // the latest re-enable task survives. Scroll events at 0, 200 and 400 ms give input back
        // at 900 ms. Anything else posted to this handler is removed as well.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> viewPager2.setUserInputEnabled(true), 500L);
    }
}
