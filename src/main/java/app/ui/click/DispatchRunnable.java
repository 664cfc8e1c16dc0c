/*
 * Runs one of two deferred actions chosen by an int code. Code 4 fakes the start of a swipe on
 * YLHomeFlipAnimationFragment by sending a synthetic touch-down to the fragment's
 * touchEventChanger. It then schedules a YLHomeFlipAnimationFragment.UpdateThread on the main
 * looper, passing it the scroll distance, the same down time, the fragment and the handler. Every
 * other code treats the target as a media3 Format and forwards its video size.
 */
package app.ui.click;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public final void run() {
        switch (type) {
            case 4: {
                YLHomeFlipAnimationFragment fragment = (YLHomeFlipAnimationFragment) target;
                int stable = YLHomeFlipAnimationFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                long downTime = SystemClock.uptimeMillis();
                View pager = fragment.viewPager;
                // viewPager is a late-initialized property, so reading it before it is set throws
                // UninitializedPropertyAccessException, not a NullPointerException. The same check
                // is repeated for each of the three reads.
                if (pager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                int measuredWidth = pager.getMeasuredWidth();
                View pagerForLeft = fragment.viewPager;
                if (pagerForLeft == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                int widthWithoutLeft = measuredWidth - pagerForLeft.getPaddingLeft();
                View pagerForRight = fragment.viewPager;
                if (pagerForRight == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                // Content width times three: a 1080 px pager with 40 px padding on each side gives
                // (1080 − 40 − 40) × 3 = 3000.
                int scrollDistance = (widthWithoutLeft - pagerForRight.getPaddingRight()) * 3;
                // Action 0 is ACTION_DOWN at (10, 10), with the event time equal to the down time
                // and no meta state.
                MotionEvent event = MotionEvent.obtain(downTime, downTime, 0, 10.0f, 10.0f, 0);
                try {
                    YLHomeFlipAnimationFragment.TouchEventChanger touchEventChanger = fragment.touchEventChanger;
                    if (touchEventChanger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("touchEventChanger");
                        throw null;
                    }
                    Intrinsics.checkNotNull(event);
                    touchEventChanger.dispatchTouchEvent(event);
                } catch (IllegalArgumentException ignored) {
                }
                // This line is reached even when dispatching threw, because
                // IllegalArgumentException is swallowed above. The first update then runs 10 ms
                // later on the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new YLHomeFlipAnimationFragment.UpdateThread(scrollDistance, downTime,
                        fragment, handler), 10L);
                break;
            }
            default: {
                androidx.media3.common.Format videoFormat = (androidx.media3.common.Format) target;
                Intrinsics.checkNotNullParameter(videoFormat, "$videoFormat");
                // Passes the format's width and height unchanged to setVideoSize.
                YLAuthActivity.GLSupport.INSTANCE.setVideoSize(videoFormat.width, videoFormat.height);
                break;
            }
        }
    }
}
