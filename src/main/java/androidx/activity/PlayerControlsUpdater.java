/*
 * A Runnable whose kind code picks one action on its target: kind 1 cancels a ListenableFuture,
 * kind 2 touches a FutureCallbackHolder, and any other kind applies a player control layout's
 * minimal mode to its views. The layout branch reads isMinimalMode and uxState from the
 * ControlsLayoutManager. It then updates the minimal controls, the time bar's bottom margin and
 * scrubber, and each shown button, in that order.
 */
package androidx.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.google.common.util.concurrent.ListenableFuture;

import futures.FutureCallbackHolder;

import java.util.Iterator;

import li.yapp.sdk.R;

import playercontrols.ControlsLayoutManager;

public final class PlayerControlsUpdater implements Runnable {
    public final int kind;
    public final Object target;

    public PlayerControlsUpdater(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            // Passes true, so a task that is already running may be interrupted.
            case 1:
                ((ListenableFuture) obj).cancel(true);
                return;
            // Only calls getClass, which throws NullPointerException on a null target and has no
            // other effect.
            case 2:
                ((FutureCallbackHolder) obj).getClass();
                return;
            default:
                ControlsLayoutManager manager = (ControlsLayoutManager) obj;
                View view3 = manager.minimalControls;
                if (view3 != null) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden minimal controls still
                    // keep their layout space.
                    view3.setVisibility(manager.isMinimalMode ? 0 : 4);
                }
                View view4 = manager.timeBar;
                if (view4 != null) {
                    // In minimal mode the bottom margin is zero; otherwise it takes the
                    // exo_styled_progress_margin_bottom dimension in pixels. The params are set
                    // back on the view so the new margin is applied.
                    int dimensionPixelSize = manager.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view4.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.bottomMargin = manager.isMinimalMode ? 0 : dimensionPixelSize;
                        view4.setLayoutParams(layoutParams);
                    }
                    if (view4 instanceof DefaultTimeBar) {
                        DefaultTimeBar timeBar = (DefaultTimeBar) view4;
                        boolean z2 = manager.isMinimalMode;
                        int i8 = manager.uxState;
                        // Minimal mode hides the scrubber and disables its padding. uxState 1
                        // hides it but keeps the padding, uxState 3 leaves the bar untouched, and
                        // any other state shows it at full scale. Each branch first cancels a
                        // running scaling animation so it cannot overwrite the scale set here,
                        // then redraws only seekBounds.
                        if (z2) {
                            ValueAnimator valueAnimator = timeBar.scrubberScalingAnimator;
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            timeBar.scrubberPaddingDisabled = true;
                            timeBar.scrubberScale = 0.0f;
                            timeBar.invalidate(timeBar.seekBounds);
                        } else if (i8 == 1) {
                            ValueAnimator valueAnimator2 = timeBar.scrubberScalingAnimator;
                            if (valueAnimator2.isStarted()) {
                                valueAnimator2.cancel();
                            }
                            timeBar.scrubberPaddingDisabled = false;
                            timeBar.scrubberScale = 0.0f;
                            timeBar.invalidate(timeBar.seekBounds);
                        } else if (i8 != 3) {
                            ValueAnimator valueAnimator3 = timeBar.scrubberScalingAnimator;
                            if (valueAnimator3.isStarted()) {
                                valueAnimator3.cancel();
                            }
                            timeBar.scrubberPaddingDisabled = false;
                            timeBar.scrubberScale = 1.0f;
                            timeBar.invalidate(timeBar.seekBounds);
                        }
                    }
                }
                Iterator it2 = manager.shownButtons.iterator();
                while (it2.hasNext()) {
                    View view5 = (View) it2.next();
                    int i9 = 0;
                    // A button becomes INVISIBLE only when minimal mode is on and
                    // shouldHideInMinimalMode agrees. Every other button is set VISIBLE, so
                    // leaving minimal mode restores them all.
                    if (manager.isMinimalMode && ControlsLayoutManager.shouldHideInMinimalMode(view5)) {
                        i9 = 4;
                    }
                    view5.setVisibility(i9);
                }
                return;
        }
    }
}
