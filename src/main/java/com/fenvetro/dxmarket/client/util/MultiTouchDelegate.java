package com.fenvetro.dxmarket.client.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets one parent view hand touches to several children with enlarged touch areas; the first
 * delegate that takes a touch gets it.
 */
public class MultiTouchDelegate extends TouchDelegate {
    private final List<TouchDelegate> delegates = new ArrayList<>();

    public MultiTouchDelegate(View delegateView) {
        super(new Rect(), delegateView);
    }

    public void addDelegate(TouchDelegate delegate) {
        delegates.add(delegate);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (TouchDelegate delegate : delegates) {
            if (delegate.onTouchEvent(event)) {
                return true;
            }
        }
        return false;
    }
}
