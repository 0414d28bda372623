/*
 * View pager that stops intercepting touches while a fake drag is running and otherwise keeps the
 * normal behaviour.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets touch events reach child views instead of being taken by the pager
        // during the fake drag.
        if (isFakeDragging()) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

}
