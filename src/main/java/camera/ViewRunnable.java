/*
 * Fades in a home thumbnail fragment's info image, then schedules a follow-up UI task on the main
 * thread. Every taskType value takes the same default branch.
 */
package camera;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.Iterator;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;



import app.camera.UiUpdateTask;

import kotlin.jvm.internal.Intrinsics;


public final class ViewRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public ViewRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int index = 0;
        int taskId = this.taskType;
        Object obj = this.target;
        switch (taskId) {
            default:
                YLHomeThumbnailFragment yLHomeThumbnailFragment = (YLHomeThumbnailFragment) obj;
                Intrinsics.checkNotNullParameter(yLHomeThumbnailFragment, "this$0");
                View view4 = yLHomeThumbnailFragment.infoImageView;
                // The view is a late-initialized property. If it is not yet assigned, this throws
                // an UninitializedPropertyAccessException naming infoImageView instead of a plain
                // NullPointerException.
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoImageView");
                    throw null;
                }
                // 0 is View.VISIBLE. The view must be visible before the animation starts, or the
                // fade would not be seen.
                view4.setVisibility(0);
                // Alpha goes from fully transparent to fully opaque over 300 ms.
                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(300L);
                view4.startAnimation(alphaAnimation);
                // The follow-up runs 1500 ms after posting, which is 1200 ms after the 300 ms fade
                // ends. It runs on the main looper whatever thread this code runs on.
                new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(yLHomeThumbnailFragment, 4), 1500L);
                return;
        }
    }
}
