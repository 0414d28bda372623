/*
 * This is the write side of the chart screen. ChartViewController forwards chart adapter callbacks
 * to these methods, and ChartViewState carries the resulting state back to the view.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import ua.ralnorex.cosmos.core.controller.StateEditor

interface ChartStateEditor : StateEditor {

    fun setOrdersVisible(showOrders: Boolean)
    fun setAggregationPeriod(period: ChartAggregationPeriodEnum)
    fun setPositionsVisible(showPositions: Boolean)
    /**
     * Receives both the previous and the new candle width exactly as the adapter reports them.
     */
    fun onCandleWidthChanged(oldCandleWidth: Int, newCandleWidth: Int)
    fun onChartZoomIn()
    fun onChartZoomOut()
    fun onChartReset()
    fun setAggregatedPositionVisible(showAggregatedPosition: Boolean, sendEvent: Boolean)
}
