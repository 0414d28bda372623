package ua.ralnorex.cosmos.utils.charting.listener

/**
 * Names the gestures a chart reports to its OnChartGestureListener.
 */
abstract class ChartTouchListener {

    enum class ChartGesture { NONE, DRAG, SINGLE_TAP }
}
