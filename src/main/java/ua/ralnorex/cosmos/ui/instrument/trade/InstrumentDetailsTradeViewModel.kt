/*
 * Contract the trade tab fragment codes against, so the concrete view model can be swapped by
 * overriding createTradeViewModelInstance. It exposes LiveData the fragment observes (loading, nav
 * action events, coupon values), state and editor pairs that view controllers and dialogs bind to,
 * and calls the fragment makes in response to parent data and nav actions.
 */
package ua.ralnorex.cosmos.ui.instrument.trade

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.viewmodel.NavigableViewModel
import ua.ralnorex.cosmos.deeplink.OrderType
import ua.ralnorex.cosmos.ui.instrument.details.asset_info.AssetInfoViewState
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.ValueState
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.ChartConfig

interface InstrumentDetailsTradeViewModel : NavigableViewModel {

    // Order Actions -------------------------
    fun openTrade(instrumentSymbol: String, isBuy: Boolean?)

    fun openOrderCreation(isBuy: Boolean?, orderType: OrderType)
    // Order Actions -------------------------

    val loadingState: LiveData<Boolean>

    /**
     * The fragment passes an event's content to its handle only when it is a NavAction.
     */
    val navActions: LiveData<Event<Any>>

    val couponSymbol: LiveData<String>

    // Order Creation Preview ---------
    val orderCreationPreviewState: OrderCreationPreviewViewState?

    val orderCreationPreviewStateEditor: OrderCreationPreviewStateEditor?

    // Instrument Details --------------
    val instrumentDetailsState: InstrumentDetailsViewState

    val instrumentDetailsStateEditor: InstrumentDetailsStateEditor

    // Asset Info
    val assetInfoState: AssetInfoViewState

    // Chart ------------------------------
    val chartViewState: ChartViewState

    val chartStateEditor: ChartStateEditor

    /**
     * Checked before the position close and close-positions flows; when false the fragment posts
     * the out-of-trading signal instead.
     */
    val isTradeAllowed: Boolean

    val couponValueState: LiveData<ValueState>

    /**
     * True marks the action as a trade action, which the fragment may route through confirmation
     * and then run via handleTradeAction; it can be asked more than once for the same action.
     */
    fun handleNavAction(navAction: NavAction): Boolean

    /**
     * Called just before the asset info dialog opens.
     */
    fun setInstrumentSymbol(symbol: String)
    fun setChartConfig(chartConfig: ChartConfig)

    fun onSymbolDetailsLoaded(symbolDetailsTO: SymbolDetailsResultTO)
}
