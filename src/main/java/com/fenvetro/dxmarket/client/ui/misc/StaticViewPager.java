/*
 * A ViewPager whose two touch hooks both return false, so it neither intercepts gestures from its
 * pages nor consumes touches on itself. Paging, adapters and page changes made from code work as
 * in ViewPager.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager the user cannot swipe; its page changes only through setCurrentItem.
 */
public class StaticViewPager extends ViewPager {

    public StaticViewPager(Context context) {
        super(context);
    }

    public StaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false never takes a gesture away from a child, so buttons and lists inside a page
     * keep getting their touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Leaving the event unconsumed means a drag on the pager scrolls nothing and the touch goes
     * back to the parent.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
