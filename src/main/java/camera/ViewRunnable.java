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

import app.ui.click.ControlsOverlay;

import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import app.camera.UiUpdateTask;

import kotlin.jvm.internal.Intrinsics;

import youtube.player.PlayerBridge;

/**
 * Runs one UI, camera or listener task chosen by taskType, casting target to the type that case
 * expects.
 */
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
            case 0:
                ((androidx.camera.core.s_2) obj).A();
                return;
            case 1:
                a0.PendingOperation operation = (a0.PendingOperation) obj;
                operation.getClass();
                operation.perform();
                return;
            case 2:
                // The use is released first, then the surface is closed.
                androidx.camera.core.impl.DeferrableSurface surface = (androidx.camera.core.impl.DeferrableSurface) obj;
                int counter = k0.OutputSurface.counter;
                surface.releaseUse();
                surface.close();
                return;
            case 3:
                ControlsOverlay controlsOverlay = (ControlsOverlay) obj;
                ViewGroup viewGroup = controlsOverlay.mainControls;
                if (viewGroup != null) {
                    ViewGroup viewGroup2 = controlsOverlay.overflowControls;
                    if (viewGroup2 != null) {
                        View view = controlsOverlay.rootView;
                        // Usable width is the root width minus both paddings: 400 wide with 16
                        // left and 16 right gives 368.
                        int width = view.getWidth() - view.getPaddingLeft();
                        int paddingRight = width - view.getPaddingRight();
                        // Moves every overflow child except the last back to the front of the main
                        // group, keeping their order. With overflow [A, B, last], main becomes [A,
                        // B, ...]. Measuring then starts from all controls in main.
                        while (viewGroup2.getChildCount() > 1) {
                            int childIndex = viewGroup2.getChildCount() - 2;
                            View childAt = viewGroup2.getChildAt(childIndex);
                            viewGroup2.removeViewAt(childIndex);
                            viewGroup.addView(childAt, 0);
                        }
                        // The button is hidden (8 is View.GONE) while measuring and shown again (0
                        // is View.VISIBLE) only if the controls overflow.
                        View view2 = controlsOverlay.overflowButton;
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                        int totalWidth = ControlsOverlay.measureWidth(controlsOverlay.leadingView);
                        // The last child of the main group is left out of the sum and is never
                        // moved.
                        int childCount = viewGroup.getChildCount() - 1;
                        for (int i = 0; i < childCount; i++) {
                            totalWidth += ControlsOverlay.measureWidth(viewGroup.getChildAt(i));
                        }
                        // When the controls do not fit, the overflow button's width is added.
                        // Children are then taken from the front of main until the total fits, and
                        // at least one moves.
                        if (totalWidth > paddingRight) {
                            if (view2 != null) {
                                view2.setVisibility(0);
                                totalWidth += ControlsOverlay.measureWidth(view2);
                            }
                            ArrayList arrayList = new ArrayList();
                            for (int i = 0; i < childCount; i++) {
                                View childAt2 = viewGroup.getChildAt(i);
                                totalWidth -= ControlsOverlay.measureWidth(childAt2);
                                arrayList.add(childAt2);
                                if (totalWidth <= paddingRight) {
                                    break;
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                viewGroup.removeViews(0, arrayList.size());
                                while (index < arrayList.size()) {
                                    // Inserting before the last overflow child keeps that child at
                                    // the end and preserves the moved order.
                                    viewGroup2.addView((View) arrayList.get(index), viewGroup2.getChildCount() - 1);
                                    index++;
                                }
                            }
                        } else {
                            // When everything fits, a visible overflow panel is hidden by starting
                            // the hide animation. Any show animation is cancelled first, and a
                            // hide already running is left alone.
                            View view3 = controlsOverlay.overflowPanel;
                            if (view3 != null && view3.getVisibility() == 0) {
                                ValueAnimator valueAnimator = controlsOverlay.hideAnimator;
                                if (!valueAnimator.isStarted()) {
                                    controlsOverlay.showAnimator.cancel();
                                    valueAnimator.start();
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                LottieTask task = (LottieTask) obj;
                LottieResult result = task.result;
                // A null result does nothing. A result with a null value counts as failure and
                // delivers its exception.
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (task) {
                            // Listeners are copied before iterating, so a listener that adds or
                            // removes listeners does not break the loop.
                            Iterator it2 = new ArrayList(task.successListeners).iterator();
                            while (it2.hasNext()) {
                                ((LottieListener) it2.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    Throwable error = result.exception;
                    synchronized (task) {
                        ArrayList arrayList2 = new ArrayList(task.failureListeners);
                        // With no failure listener the error is only logged, never thrown.
                        if (arrayList2.isEmpty()) {
                            com.airbnb.lottie.utils.Logger.warning("Lottie encountered an error but no failure listener was added:", error);
                        } else {
                            Iterator it3 = arrayList2.iterator();
                            while (it3.hasNext()) {
                                ((LottieListener) it3.next()).onResult(error);
                            }
                        }
                    }
                    return;
                }
                return;
            case 5:
                PlayerBridge playerBridge = (PlayerBridge) obj;
                Intrinsics.checkNotNullParameter(playerBridge, "this$0");
                playerBridge.listenerHub.notifyReady();
                return;
            default:
                // A missing infoImageView throws. Otherwise the image fades in over 300 ms, and a
                // follow-up task is posted to the main thread 1500 ms later.
                YLHomeThumbnailFragment yLHomeThumbnailFragment = (YLHomeThumbnailFragment) obj;
                Intrinsics.checkNotNullParameter(yLHomeThumbnailFragment, "this$0");
                View view4 = yLHomeThumbnailFragment.infoImageView;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoImageView");
                    throw null;
                }
                view4.setVisibility(0);
                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(300L);
                view4.startAnimation(alphaAnimation);
                new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(yLHomeThumbnailFragment, 4), 1500L);
                return;
        }
    }
}
