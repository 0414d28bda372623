/*
 * Implements every OnChartGestureListener callback as a no-op, so a subclass overrides only the
 * gestures it needs. The class is abstract although it has no abstract methods, so it can only be
 * used through a subclass.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.view.MotionEvent;

import ua.ralnorex.cosmos.utils.charting.listener.ChartTouchListener;
import ua.ralnorex.cosmos.utils.charting.listener.OnChartGestureListener;

public abstract class SimpleOnChartGestureListener implements OnChartGestureListener {
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {}

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {}

    @Override
    public void onChartLongPressed(MotionEvent me) {}

    @Override
    public void onChartDoubleTapped(MotionEvent me) {}

    @Override
    public void onChartSingleTapped(MotionEvent me) {}

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {}

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {}

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {}
}
