/*
 * This is the read side of the chart screen: LiveData streams that ChartViewController observes
 * and feeds into its ChartAdapter. Two lookups map a position code or order id back to the full
 * transfer object.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartCurrentPrice
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartOrderItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartPositionItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.PeriodItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.SetupChartParams

interface ChartViewState : ViewState {
    /**
     * The value type is left open because ChartViewController only reacts to each emission and
     * never reads it.
     */
    val events: LiveData<*>
    val chartSettings: LiveData<Boolean>
    /**
     * Nullable, so observers must accept null before parameters exist.
     */
    val chartParams: LiveData<SetupChartParams?>

    val periods: LiveData<List<PeriodItem>>
    val positions: LiveData<List<ChartPositionItem>>
    val orders: LiveData<List<ChartOrderItem>>

    val currentPrice: LiveData<ChartCurrentPrice?>
    val canInvalidateState: LiveData<Boolean>
    val chartHasData: LiveData<Boolean>

    val aggregationPeriod: LiveData<Boolean>
    val aggregatedPosition: LiveData<Boolean>

    /**
     * The return type is nullable, so callers must handle a code with no matching position.
     */
    fun getPositionByCode(positionCode: String): PositionTO?
    fun getOrderById(orderId: String): OrderTO?
}
