package ua.ralnorex.cosmos.ui.instrument.details.chart

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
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
     * The payload is typed Any?, so an emission carries no chart data of its own.
     */
    val events: LiveData<Any?>
    val chartSettings: LiveData<Any?>
    val chartParams: LiveData<SetupChartParams?>

    val periods: LiveData<List<PeriodItem>>
    /**
     * Positions and orders may be null, unlike periods, and null is passed straight to the
     * adapter.
     */
    val positions: LiveData<List<ChartPositionItem>?>
    val orders: LiveData<List<ChartOrderItem>?>

    val currentPrice: LiveData<ChartCurrentPrice?>
    val canInvalidateState: LiveData<Boolean>
    val chartHasData: LiveData<Boolean>

    val aggregationPeriod: LiveData<ChartAggregationPeriodEnum>
    val aggregatedPosition: LiveData<Any?>

    /**
     * The nullable result means callers must handle a code or id that has no match.
     */
    fun getPositionByCode(positionCode: String): PositionTO?
    fun getOrderById(orderId: String): OrderTO?
}
