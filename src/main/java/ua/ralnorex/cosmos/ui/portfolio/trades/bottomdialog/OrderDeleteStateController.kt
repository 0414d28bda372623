/*
 * Records an analytics event for each delete click, then forwards delete and reject clicks to
 * whichever OrderDeleteAction is currently stored. That action lives in one mutable field that
 * callers fill through setDeleteAction. While it is null, onDeleteClicked still tracks the event
 * but does nothing more, and cancelDelete does nothing.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OrderDeleteClickEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.gartevan.cosmos.core.livedata.Event

class OrderDeleteStateController(
    private val analyticsManager: BaseAnalyticsManager,
    private val application: CosmosApplication,
    private val preferencesManager: SharedPreferencesManager
) :
    OrderDeleteDialogViewState, OrderDeleteDialogStateEditor {

    val dialogConfirmedLiveData = CosmosLiveData<Event<Unit>>()
    val outOfTradingDialogShowLiveData = CosmosLiveData<Event<Unit>>()

    private var action: OrderDeleteAction? = null

    /**
     * Tracking runs before the action lookup, so the event is sent even when no action is set.
     */
    fun onDeleteClicked(symbol: String?, source: String?) {
        analyticsManager.trackEvent(
            OrderDeleteClickEvent(
                symbol,
                source,
                application.isOneClickTradingAvailable(preferencesManager)
            )
        )
        getDeleteAction()?.onDeleteOrderClicked()
    }

    fun getDeleteAction() = action

    fun cancelDelete() {
        getDeleteAction()?.onRejectOrderClicked()
    }

    fun setDeleteAction(action: OrderDeleteAction?) {
        this.action = action
    }
}
