package ua.ralnorex.cosmos.utils.charting.data

/**
 * One point of a chart; data carries the caller's object for the point.
 */
open class Entry(
    var x: Float,
    var y: Float,
    var data: Any? = null,
)
