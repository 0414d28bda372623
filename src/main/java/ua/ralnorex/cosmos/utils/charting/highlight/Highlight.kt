package ua.ralnorex.cosmos.utils.charting.highlight

/**
 * A selected point: its values and the index of its data set.
 */
class Highlight(
    val x: Float,
    val y: Float,
    val dataSetIndex: Int,
)
