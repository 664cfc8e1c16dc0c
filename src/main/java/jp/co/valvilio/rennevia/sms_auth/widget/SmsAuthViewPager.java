/*
 * Turns pages only through setCurrentItem. Both touch methods return false, so the pager never
 * takes touches from its pages and never scrolls on a drag.
 */
package jp.co.valvilio.rennevia.sms_auth.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The SMS-auth pages. The flow turns the pages itself, so swiping does nothing.
 */
public class SmsAuthViewPager extends ViewPager {

    public SmsAuthViewPager(Context context) {
        super(context);
    }

    public SmsAuthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the page's own views, so buttons on a page still work.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
