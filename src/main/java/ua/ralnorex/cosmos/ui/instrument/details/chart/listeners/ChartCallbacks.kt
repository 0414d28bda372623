/*
 * Events that the chart views report upward: refresh, period choice, candle width change, zoom
 * reset and chart taps.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.listeners

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum

interface ChartCallbacks {
    fun onChartRefresh()
    fun onPeriodSelected(period: ChartAggregationPeriodEnum)
    fun onCandleWidthChanged(oldCandleWidth: Int, newCandleWidth: Int)
    fun onZoomReset()
    fun onChartClicked()
}
