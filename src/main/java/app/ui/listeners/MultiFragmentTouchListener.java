/*
 * One touch listener shared by three fragment types, chosen by kind. The fragment must be the type
 * that kind selects, or the cast throws ClassCastException. Kind 0 stops the circle-fade
 * animation, resets its speed and feeds the gesture detector, consuming every event. Kind 1 turns
 * a press on the free-word field into a character offset for the search action. Any other kind
 * tells the parent music fragment when the finger lifts.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicChildFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;

public final class MultiFragmentTouchListener implements View.OnTouchListener {
    // 0: circle fade home, 1: EC connect list search field, otherwise: music child
    public final int kind;
    public final Fragment fragment;

    public MultiFragmentTouchListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                YLHomeCircleFadeFragment fragment = (YLHomeCircleFadeFragment) this.fragment;
                fragment.isAnimating = false;
                fragment.speedRate = 1.0;
                GestureDetector gestureDetector = fragment.gestureDetector;
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            }
            case 1: {
                YLValviLiaListFragment fragment = (YLValviLiaListFragment) this.fragment;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX() - fragment.getFreeWordText().getCompoundPaddingLeft();
                    // getLayout() returns null before the field has been laid out.
                    int offset = fragment.getFreeWordText().getLayout().getOffsetForHorizontal(0, x);
                    fragment.getViewModel().onClickSearch(offset);
                    return true;
                }
                // Events other than a press return false, so the field still handles them.
                return false;
            }
            default: {
                YLMusicChildFragment fragment = (YLMusicChildFragment) this.fragment;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    YLMusicFragment musicFragment = fragment.getMusicFragment();
                    if (musicFragment != null) {
                        musicFragment.onLongClickTouchUp();
                    }
                }
                // Returns false for every event, so the view's own handling, such as long click,
                // still runs.
                return false;
            }
        }
    }
}
