/*
 * Callback with a chart's grid draw result, current rate data and its net change, the first two
 * nullable.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart

import com.fenvetro.dxmarket.client.model.chart.ChartCore
import com.fenvetro.dxmarket.client.model.chart.GridDrawResult

interface OnPriceGridChangedListener {
    fun onPriceGridChanged(gridDrawResult: GridDrawResult?, currentRateData: ChartCore.CurrentRateData?,
                           currentRateNetChange: Long)
}
