/*
 * Frame layout that lets one optional listener observe each touch event passing through
 * interception, while the decision to intercept stays with the frame layout's default behaviour.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InterceptTouchListenerLayout extends FrameLayout {

    public interface InterceptTouchListener {
        void onInterceptTouchEvent(MotionEvent event);
    }

    private InterceptTouchListener interceptTouchListener;

    public InterceptTouchListenerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interceptTouchListener != null) {
            // The listener only sees the event; it has no return value, so it cannot change
            // whether the event is intercepted.
            interceptTouchListener.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setInterceptTouchListener(InterceptTouchListener listener) {
        this.interceptTouchListener = listener;
    }

}
