/*
 * Builds the two controllers that an order flow shares from one ViewModel: one for the
 * order-creation preview and one for finishing trades. During construction it looks up the
 * instrument named by the order params and uses its quote, or an empty quote when none is found.
 * It hands that quote, the repositories and the ViewModel's coroutine scope to the preview
 * controller. The finish-trade controller gets the positions repository, analytics and the editing
 * action value. The two public methods only forward to the finish-trade controller, using the
 * fragment manager the caller passes.
 */
package ua.ralnorex.cosmos.ui.order

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateController
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeController
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.data.repositories.OrdersRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug

class OrderSharedViewModel(
    params: OrderParams,
    app: CosmosApplication,
    tracePerformanceHelper: TracePerformanceHelper,
    baseAnalyticsManager: BaseAnalyticsManager,
    accountRepository: AccountRepository,
    orderRepository: OrderRepository,
    ordersRepository: OrdersRepository,
    positionsRepository: PositionsRepository,
    tradingInstrumentsRepository: TradingInstrumentsRepository,
    sharedPreferencesManager: SharedPreferencesManager,
) : CosmosViewModel() {
    /**
     * Assigned once in init and read-only afterwards, so it is ready as soon as the ViewModel
     * exists.
     */
    val previewStateController: OrderCreationPreviewStateController
    /**
     * Also assigned once in init; both public methods below go through it.
     */
    val finishTradeController: FinishTradeController

    init {
        logDebug(this, "fifi fzx123 OrderSharedViewModel init")
        val idProvider = IdProvider()
        val instrumentTransformations = InstrumentTransformations(app)
        val orderTransformations = OrderTransformations(app)
        // The lookup key combines symbol, instrument type and suffix, so all three must match for
        // a quote to be found.
        val symbolDetails =
            tradingInstrumentsRepository.findInstrument(
                params.symbol,
                params.instrumentsType,
                params.suffix
            )
        // findInstrument may return null, and a found instrument may carry no quote; in both cases
        // the preview starts from QuoteTO.EMPTY instead of failing.
        val quote = symbolDetails?.quote ?: QuoteTO.EMPTY

        // Both controllers receive viewModelScope, so coroutines they launch are cancelled when
        // this ViewModel is cleared.
        previewStateController = OrderCreationPreviewStateController(
            app,
            idProvider,
            instrumentTransformations,
            orderTransformations,
            accountRepository,
            orderRepository,
            ordersRepository,
            positionsRepository,
            viewModelScope,
            trigger,
            tracePerformanceHelper,
            params,
            baseAnalyticsManager,
            sharedPreferencesManager,
            defaultQuote = quote
        )

        // The action value passed here is FullStoryActionFiledValues.EDITING, fixed for every
        // trade finished through this ViewModel.
        finishTradeController = FinishTradeController(
            app,
            scope = viewModelScope,
            positionsRepository,
            baseAnalyticsManager,
            FullStoryActionFiledValues.EDITING.value,
            sharedPreferencesManager
        )
    }

    /**
     * Forwards deletion of an order to finishTradeController, passing source and notifyClosing
     * unchanged; notifyClosing is true unless the caller says otherwise.
     */
    fun finishTradeForOrder(
        orderTO: OrderTO,
        fragmentManager: FragmentManager,
        source: String,
        notifyClosing: Boolean = true
    ) {
        finishTradeController
            .deleteOrder(orderTO, fragmentManager, source, notifyClosing)
    }

    /**
     * Same forwarding for open positions via closePosition; notifyClosing again defaults to true.
     */
    fun finishTradeForPosition(
        positionTO: PositionTO,
        fragmentManager: FragmentManager,
        source: String,
        notifyClosing: Boolean = true
    ) {
        finishTradeController
            .closePosition(positionTO, fragmentManager, source, notifyClosing)
    }
}
