/*
 * Chart selection listener that treats a selected entry as a click on the item at the entry's x
 * index, then clears the chart's highlight. The items and binding fields must be set before any
 * selection arrives.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.ralmetro.android.databinding.HomeTopMoversItemBinding

import ua.ralnorex.cosmos.ui.home.items.BiggestInstrumentItem
import ua.ralnorex.cosmos.utils.charting.data.Entry
import ua.ralnorex.cosmos.utils.charting.highlight.Highlight
import ua.ralnorex.cosmos.utils.charting.listener.OnChartValueSelectedListener

class TopMoversChartListener : OnChartValueSelectedListener {

    lateinit var items: List<BiggestInstrumentItem>
    lateinit var binding: HomeTopMoversItemBinding

    override fun onNothingSelected() = Unit

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        entry?.run {
            // x is a float truncated toward zero, so an x of 2.0 clicks items[2]; an x outside the
            // list throws.
            items[x.toInt()].onClick()
            binding.chart.highlightYAt(null)
        }
    }

}
