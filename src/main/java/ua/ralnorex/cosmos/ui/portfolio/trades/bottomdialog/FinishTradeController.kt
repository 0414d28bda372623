/*
 * Starts position closes and order deletions for portfolio trades. Each call builds a fresh action
 * object, wires it to the matching state controller, executes it at once and logs a "try"
 * analytics event. The controller doubles as view state and editor: the close-position dialog
 * state is exposed through positionCloseDialogViewState and getPositionCloseStateEditor, and
 * confirmed dialogs surface through the two LiveData fields. getActionHandler returns whichever
 * close action was created last.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import androidx.fragment.app.FragmentManager
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.ui.generic.event.FiloUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogResult
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogStateController
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogStateEditor
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogViewState
import com.fenvetro.dxmobile.cosmos.ui.position.close.action.PositionCloseAction
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OrdersCloseTryEvent
import ua.ralnorex.cosmos.analytics.events.PositionCloseTryEvent
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.ralnorex.cosmos.utils.events.enums.PortfolioTabs
import ua.gartevan.cosmos.data.repositories.PositionsRepository

class FinishTradeController(
    private val application: CosmosApplication,
    private val scope: CoroutineScope,
    private val positionsRepository: PositionsRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private val source: String,
    private val preferencesManager: SharedPreferencesManager,
    override val portfolioTabs: PortfolioTabs? = null
) : FinishTradeViewState, FinishTradeStateEditor {

    /**
     * positionCloseStateController and orderDeleteStateController must stay declared above the
     * LiveData fields, which read them during construction and would otherwise see null.
     */
    private val positionCloseStateController: PositionCloseDialogStateController =
        PositionCloseDialogStateController(application, scope, analyticsManager)

    override val orderDeleteStateController =
        OrderDeleteStateController(analyticsManager, application, preferencesManager)

    val positionCloseLiveData = positionCloseStateController.dialogConfirmedLiveData
    val orderDeleteLiveData = orderDeleteStateController.dialogConfirmedLiveData

    /**
     * Returns the same controller object that getPositionCloseStateEditor hands out, viewed as
     * read-only state.
     */
    override val positionCloseDialogViewState: PositionCloseDialogViewState
        get() = positionCloseStateController

    private var orderDeleteAction: OrderDeleteAction? = null

    override fun deleteOrder(
        orderTO: OrderTO,
        fragmentManager: FragmentManager,
        source: String,
        notifyClosing: Boolean
    ) {
        // The listener's dataChanged does nothing, so the action gets no live-object update
        // handling from here.
        val listener = object : SimpleLiveObjectListener() {
            override fun dataChanged(dataObject: LiveObject?) {
            }
        }
        // Each call replaces orderDeleteAction, and the new action is registered with
        // orderDeleteStateController before execute, so the dialog result reaches the current
        // action.
        orderDeleteAction = OrderDeleteAction(
            fragmentManager,
            application,
            FiloUIEventPerformer(),
            listener,
            application.account,
            orderTO,
            source,
            notifyClosing,
            application.isOneClickTradingAvailable(preferencesManager),
            analyticsManager
        ).apply {
            orderDeleteStateController.setDeleteAction(this)
            execute()
        }
        // The amount is formatted by ValueFormatUtils.formatEquity(application), not taken from
        // orderTO, and the event always reports the PORTFOLIO source and ORDERS tab.
        val orderAmount = ValueFormatUtils.formatEquity(application)
        analyticsManager.trackEvent(
            OrdersCloseTryEvent(
                orderTO.getInstrument().symbol,
                orderAmount,
                application.account.currencyCode,
                OrderSource.PORTFOLIO.value,
                PortfolioTabs.ORDERS.value
            )
        )
    }

    private var positionCloseAction: PositionCloseAction? = null

    fun getPositionCloseStateEditor(): PositionCloseDialogStateEditor {
        return positionCloseStateController
    }

    /**
     * Null until the first closePosition call, and after that the most recent TradeCloseAction,
     * which as a PositionCloseAction serves as the ActionHandler for the dialog result.
     */
    fun getActionHandler(): ActionHandler<PositionCloseDialogResult, Boolean>? {
        return positionCloseAction
    }

    override fun closePosition(
        positionTO: PositionTO,
        fragmentManager: FragmentManager,
        source: String,
        notifyClosing: Boolean
    ) {
        val listener = object : SimpleLiveObjectListener() {
            override fun dataChanged(dataObject: LiveObject?) {
            }
        }
        // The new action shares positionCloseStateController, so dialog results from it update the
        // same state that the view observes.
        positionCloseAction = TradeCloseAction(
            fragmentManager,
            FiloUIEventPerformer(),
            listener,
            positionTO,
            scope,
            application,
            positionCloseStateController,
            analyticsManager,
            source,
            notifyClosing,
            application.isOneClickTradingAvailable(preferencesManager)
        )
        positionCloseAction?.execute()

        // The source parameter shadows the constructor's source property, so this check and the
        // event use the value passed to the call; an empty source skips analytics.
        if (source.isNotEmpty()) {
            val orderAmount = ValueFormatUtils.formatEquity(application)
            analyticsManager.trackEvent(
                PositionCloseTryEvent(
                    positionTO.getInstrument().symbol,
                    orderAmount,
                    application.account.currencyCode,
                    source,
                    portfolioTabs?.value
                )
            )
        }
    }
}
