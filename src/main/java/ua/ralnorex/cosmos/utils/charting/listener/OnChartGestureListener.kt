/*
 * Callbacks a chart makes for touch gestures. Start and end carry the last gesture performed, and
 * fling carries two motion events with the velocities.
 */
package ua.ralnorex.cosmos.utils.charting.listener

import android.view.MotionEvent

/**
 * Touch gestures on a chart, from the first touch to the release.
 */
interface OnChartGestureListener {
    /**
     * lastPerformedGesture is one of NONE, DRAG or SINGLE_TAP.
     */
    fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture)
    fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture)
    fun onChartLongPressed(me: MotionEvent)
    fun onChartDoubleTapped(me: MotionEvent)
    fun onChartSingleTapped(me: MotionEvent)
    fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float)
    fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float)
    fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float)
}
