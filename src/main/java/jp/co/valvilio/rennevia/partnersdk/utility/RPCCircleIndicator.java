/*
 * Shows one small view per ViewPager page in a LinearLayout and marks the current page with a
 * drawable and an animator. The constructors fix sizes, drawables and four animators once, before
 * any pager is attached. setViewPager rebuilds the children from the adapter count, puts each one
 * straight into its end state with a zero-duration animator, and then attaches a page-change
 * listener. On each page selection the listener plays the deselect animation on the child stored
 * in lastPosition and the select animation on the new one.
 */
package jp.co.valvilio.rennevia.partnersdk.utility;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.rennevia.partnersdk.R;

/**
 * Circle indicator to be used with RPCSDK ViewPagers.
 */
public class RPCCircleIndicator extends LinearLayout {


    /**
     * The pager whose adapter count and current item drive the children; the listener reads it
     * without a null check, so it is only attached through setViewPager with a non-null pager.
     */
    private ViewPager viewPager;


    /**
     * A negative value means unset; initAttributes replaces any negative size or margin with 5dp
     * rounded to pixels.
     */
    private int itemWidth = -1;
    private int itemHeight = -1;
    private int itemMargin = -1;
    private int animatorResId = R.animator.rpcsdk_circle_indicator_scale_with_alpha;
    /**
     * Zero means no reverse animator; deselecting then plays the forward animator backwards
     * through ReverseInterpolator.
     */
    private int reverseAnimatorResId = 0;
    private int selectedDrawableResId = R.drawable.rpcsdk_circle_indicator_white_radius;
    private int unselectedDrawableResId = R.drawable.rpcsdk_circle_indicator_white_radius;

    /**
     * selectAnimator and deselectAnimator animate page changes; the two state animators have
     * duration 0 and are shared by every child, being retargeted once per child in setViewPager.
     */
    private Animator selectAnimator;
    private Animator deselectAnimator;
    private Animator selectedStateAnimator;
    private Animator unselectedStateAnimator;

    /**
     * Index of the child currently drawn as selected; -1 means none, so the first onPageSelected
     * has nothing to deselect.
     */
    private int lastPosition = -1;

    public RPCCircleIndicator(Context context) {
        super(context);
        this.initAttributes(context, null);
    }

    public RPCCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public RPCCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typed_array = context.obtainStyledAttributes(attrs, R.styleable.rpcsdk_CircleIndicator);
            this.itemWidth = typed_array.getDimensionPixelSize(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_width, -1);
            this.itemHeight = typed_array.getDimensionPixelSize(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_height, -1);
            this.itemMargin = typed_array.getDimensionPixelSize(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_margin, -1);
            this.animatorResId = typed_array.getResourceId(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_animator, R.animator.rpcsdk_circle_indicator_scale_with_alpha);
            this.reverseAnimatorResId = typed_array.getResourceId(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_animator_reverse, 0);
            this.selectedDrawableResId = typed_array.getResourceId(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_drawable, R.drawable.rpcsdk_circle_indicator_white_radius);
            this.unselectedDrawableResId = typed_array.getResourceId(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_drawable_unselected, this.selectedDrawableResId);
            int orientation = typed_array.getInt(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_orientation, -1);
            // Any value other than VERTICAL, including the missing-attribute -1, gives a
            // horizontal row. Without attrs, orientation and gravity keep the LinearLayout
            // defaults.
            this.setOrientation(orientation == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

            int content_gravity = typed_array.getInt(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_gravity, -1);
            // A missing gravity (-1) falls back to Gravity.CENTER.
            this.setGravity(content_gravity >= 0 ? content_gravity : Gravity.CENTER);
            typed_array.recycle();
        }

        // Converts 5dp to pixels with rounding: density 2.0 gives 5*2+0.5 = 10.5, then 10 px;
        // density 1.5 gives 8.0, then 8 px.
        this.itemWidth = this.itemWidth < 0 ? (int) (5 * this.getResources().getDisplayMetrics().density + 0.5f) : this.itemWidth;
        this.itemHeight = this.itemHeight < 0 ? (int) (5 * this.getResources().getDisplayMetrics().density + 0.5f) : this.itemHeight;
        this.itemMargin = this.itemMargin < 0 ? (int) (5 * this.getResources().getDisplayMetrics().density + 0.5f) : this.itemMargin;

        this.animatorResId = (this.animatorResId == 0) ? R.animator.rpcsdk_circle_indicator_scale_with_alpha : this.animatorResId;

        this.selectAnimator = AnimatorInflater.loadAnimator(context, this.animatorResId);
        // A second copy of the forward animator with duration 0 jumps a child straight to the
        // selected end state when children are built.
        this.selectedStateAnimator = AnimatorInflater.loadAnimator(context, this.animatorResId);
        this.selectedStateAnimator.setDuration(0);

        if (this.reverseAnimatorResId == 0) {
            this.deselectAnimator = AnimatorInflater.loadAnimator(context, this.animatorResId);
            // ReverseInterpolator maps t to 1 - t, so the forward animator runs from its end
            // values back to its start values.
            this.deselectAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            this.deselectAnimator = AnimatorInflater.loadAnimator(context, this.reverseAnimatorResId);
        }
        if (this.reverseAnimatorResId == 0) {
            this.unselectedStateAnimator = AnimatorInflater.loadAnimator(context, this.animatorResId);
            this.unselectedStateAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            this.unselectedStateAnimator = AnimatorInflater.loadAnimator(context, this.reverseAnimatorResId);
        }
        this.unselectedStateAnimator.setDuration(0);


        this.selectedDrawableResId = (this.selectedDrawableResId == 0) ? R.drawable.rpcsdk_circle_indicator_white_radius : this.selectedDrawableResId;
        // An unset unselected drawable reuses the selected one, so both states can look the same
        // apart from the animation.
        this.unselectedDrawableResId = (this.unselectedDrawableResId == 0) ? selectedDrawableResId : this.unselectedDrawableResId;
    }

    /**
     * With a null pager or no adapter, only the field is stored: no children are built and no
     * listener is attached.
     */
    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            // Reset before the children are removed, so the onPageSelected call at the end does
            // not try to deselect a view that no longer exists.
            this.lastPosition = -1;
            this.removeAllViews();

            int items_count = this.viewPager.getAdapter().getCount();
            if (items_count > 0) {

                int currentItem = this.viewPager.getCurrentItem();
                // Holds the orientation, not a gravity; it picks which pair of margins each item
                // gets.
                int gravity = this.getOrientation();

                for (int index = 0; index < items_count; ++index) {
                    int drawable_resource_id;
                    Animator animator;

                    if (currentItem == index) {
                        drawable_resource_id = this.selectedDrawableResId;
                        animator = this.selectedStateAnimator;

                        // Stops a run left over from the previous child before the shared animator
                        // is retargeted.
                        if (animator.isRunning()) {
                            animator.end();
                            animator.cancel();
                        }
                    } else {
                        drawable_resource_id = this.unselectedDrawableResId;
                        animator = this.unselectedStateAnimator;

                        if (animator.isRunning()) {
                            animator.end();
                            animator.cancel();
                        }
                    }

                    View imageView = new View(getContext());
                    imageView.setBackgroundResource(drawable_resource_id);
                    this.addView(imageView, this.itemWidth, this.itemHeight);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    if (gravity == LinearLayout.HORIZONTAL) {
                        // Each item has the margin on both sides, so adjacent items sit
                        // 2*itemMargin apart; a 5px margin gives a 10px gap.
                        layoutParams.leftMargin = this.itemMargin;
                        layoutParams.rightMargin = this.itemMargin;
                    } else {
                        layoutParams.topMargin = this.itemMargin;
                        layoutParams.bottomMargin = this.itemMargin;
                    }
                    imageView.setLayoutParams(layoutParams);

                    // With duration 0, starting sets this child to the end state at once.
                    animator.setTarget(imageView);
                    animator.start();
                }
            }

            // Removing before adding keeps repeated setViewPager calls from registering the
            // listener twice.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.addOnPageChangeListener(pageChangeListener);
            // Runs the select animation on the current item; lastPosition is -1 here, so nothing
            // is deselected.
            pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
        }
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
                if (deselectAnimator.isRunning()) {
                    deselectAnimator.end();
                    deselectAnimator.cancel();
                }

                if (selectAnimator.isRunning()) {
                    selectAnimator.end();
                    selectAnimator.cancel();
                }

                // Returns the old child to the unselected drawable and plays the deselect
                // animation on it.
                if (lastPosition >= 0) {
                    View currentView = RPCCircleIndicator.this.getChildAt(lastPosition);
                    if (currentView != null) {
                        currentView.setBackgroundResource(unselectedDrawableResId);

                        deselectAnimator.setTarget(currentView);
                        deselectAnimator.start();
                    }
                }

                // getChildAt returns null for an index outside the children, so a position without
                // a view is skipped but still stored below.
                View selectedView = RPCCircleIndicator.this.getChildAt(position);
                if (selectedView != null) {
                    selectedView.setBackgroundResource(selectedDrawableResId);
                    selectAnimator.setTarget(selectedView);
                    selectAnimator.start();
                }

                lastPosition = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Inner class used to reverse the selection animation
     */
    public final class ReverseInterpolator implements Interpolator {

        private ReverseInterpolator() {
        }

        @Override
        public final float getInterpolation(float value) {
            // For value in 0..1 this gives 1 - value: 0.25 becomes 0.75. The abs keeps the result
            // non-negative if value exceeds 1.
            return Math.abs(1.0f - value);
        }
    }

}
