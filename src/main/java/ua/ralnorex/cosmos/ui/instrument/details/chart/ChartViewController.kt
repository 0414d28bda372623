/*
 * Connects chart state to a ChartAdapter. The adapter is built with a ChartCallbacks object that
 * forwards user interaction to the ChartStateEditor. The init block subscribes to each relevant
 * ChartViewState LiveData and pushes every new value into the adapter. Data therefore flows from
 * state to adapter, and interaction flows from adapter to editor. All observers are bound to the
 * given lifecycleOwner, so updates stop reaching the adapter once that owner is no longer active.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.ralnorex.cosmos.ui.instrument.details.chart.adapter.ChartAdapter
import ua.ralnorex.cosmos.ui.instrument.details.chart.listeners.ChartCallbacks
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum

class ChartViewController(
    lifecycleOwner: LifecycleOwner,
    viewState: ChartViewState,
    stateEditor: ChartStateEditor,
    private val analyticsManager: BaseAnalyticsManager,
    actionHandler: NavActionHandler
) :
    ViewController<ViewDataBinding, ChartViewState, ChartStateEditor>(
        lifecycleOwner = lifecycleOwner,
        viewState = viewState,
        stateEditor = stateEditor
    ) {

    /**
     * Property initializers and init blocks run in declaration order, so the adapter exists before
     * the init block registers observers that call it.
     */
    val chartAdapter: ChartAdapter = ChartAdapter(
        object : ChartCallbacks {
            override fun onCandleWidthChanged(oldWidth: Int, newWidth: Int) {
                stateEditor.onCandleWidthChanged(oldWidth, newWidth)
            }

            override fun onChartClicked() {
                stateEditor.onChartReset()
            }

            override fun onPeriodSelected(aggregationPeriod: ChartAggregationPeriodEnum) {
                stateEditor.setAggregationPeriod(aggregationPeriod)
            }

            override fun onZoomReset() {
                stateEditor.onChartZoomIn()
            }

            override fun onChartRefresh() {
                stateEditor.onChartZoomOut()
            }
        },
        analyticsManager,
        actionHandler
    )

    init {
        // chartParams may be null, and the null is passed to the adapter as is.
        viewState.chartParams.observe(lifecycleOwner) { chartAdapter.setChartParams(it) }

        viewState.currentPrice.observe(lifecycleOwner) { chartAdapter.setCurrentPrice(it) }

        // The Boolean decides whether the adapter invalidates on its next update; it is forwarded
        // without change.
        viewState.canInvalidateState.observe(lifecycleOwner) {
            chartAdapter.setInvalidateOnNextUpdate(it)
        }
        // The emitted value is ignored; any emission only asks the adapter to redraw.
        viewState.events.observe(lifecycleOwner) {
            chartAdapter.requestRedraw()
        }
        viewState.chartHasData.observe(lifecycleOwner) {
            chartAdapter.setHasData(it)
        }
        // Each emission carries the complete list of periods.
        viewState.periods.observe(lifecycleOwner) {
            chartAdapter.setPeriods(it)
        }

        // Positions and orders each arrive as a complete list on every emission and are handed
        // straight to the adapter.
        viewState.positions.observe(lifecycleOwner) {
            chartAdapter.setPositionsData(it)
        }
        viewState.orders.observe(lifecycleOwner) {
            chartAdapter.setOrdersData(it)
        }
    }
}
