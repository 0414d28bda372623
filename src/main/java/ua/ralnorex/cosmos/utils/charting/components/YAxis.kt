/*
 * Stores whether the y axis draws its zero line, off by default.
 */
package ua.ralnorex.cosmos.utils.charting.components

class YAxis : AxisBase() {

    internal var isDrawZeroLine: Boolean = false

    fun setDrawZeroLine(enabled: Boolean) {
        isDrawZeroLine = enabled
    }
}
