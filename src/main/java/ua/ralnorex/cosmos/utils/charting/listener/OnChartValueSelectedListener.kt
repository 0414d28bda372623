/*
 * Tells a listener which point was selected, or that the selection was cleared.
 */
package ua.ralnorex.cosmos.utils.charting.listener

import ua.ralnorex.cosmos.utils.charting.data.Entry
import ua.ralnorex.cosmos.utils.charting.highlight.Highlight

interface OnChartValueSelectedListener {
    /**
     * Both arguments are nullable.
     */
    fun onValueSelected(entry: Entry?, highlight: Highlight?)
    fun onNothingSelected()
}
