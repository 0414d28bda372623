package ua.ralnorex.cosmos.utils.charting.utils

/**
 * A point or an offset in pixels.
 */
class MPPointF(
    var x: Float,
    var y: Float,
)
