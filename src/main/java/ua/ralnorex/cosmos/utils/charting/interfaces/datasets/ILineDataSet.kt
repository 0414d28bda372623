package ua.ralnorex.cosmos.utils.charting.interfaces.datasets

import ua.ralnorex.cosmos.utils.charting.data.Entry

/**
 * The points of one line, ordered by x.
 */
interface ILineDataSet {

    val values: MutableList<Entry>

    /**
     * The point nearest to x; closestToY is not used for lines, whose x values are unique.
     */
    fun getEntryForXValue(xValue: Float, closestToY: Float): Entry?
}
