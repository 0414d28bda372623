/*
 * Axis settings are kept as internal fields that the setters write and that chart code reads
 * directly. The defaults draw grid lines, labels and the axis line, with six labels at granularity
 * 1.
 */
package ua.ralnorex.cosmos.utils.charting.components

/**
 * Turns an axis value into its label.
 */
fun interface ValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase): String
}

/**
 * Settings shared by the x and y axes.
 */
open class AxisBase : ComponentBase() {

    internal var isDrawGridLines: Boolean = true
    internal var isDrawLabels: Boolean = true
    internal var isDrawAxisLine: Boolean = true
    /**
     * Stays null until setAxisMinimum is called; while it is null, LineChart starts the x scale at
     * each data set's own xMin.
     */
    internal var axisMinimum: Float? = null
    internal var labelCount: Int = 6
    internal var granularity: Float = 1f
    internal var valueFormatter: ValueFormatter? = null

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLines = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        isDrawLabels = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        isDrawAxisLine = enabled
    }

    fun setAxisMinimum(min: Float) {
        axisMinimum = min
    }

    fun setLabelCount(count: Int) {
        labelCount = count
    }

    fun setGranularity(value: Float) {
        granularity = value
    }

    fun setValueFormatter(formatter: ValueFormatter?) {
        valueFormatter = formatter
    }
}
