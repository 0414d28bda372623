/*
 * Routes a create-order navigation action through the shared trade view model, and relays public
 * messages as a trigger. handleCreateOrderAction gets the ServerBasedTradeViewModel shared through
 * Koin. It subscribes the given observer to that view model's trigger for the fragment's view
 * lifecycle. Then it passes any action the view model returns to handle. trigger emits only after
 * initObserving has been launched on a scope.
 */
package ua.ralnorex.cosmos.ui.insights.tradepanel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.fragment.TriggerObserver
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.ui.trade.ServerBasedTradeViewModel
import ua.ralnorex.cosmos.utils.events.enums.OrderSource

class CreateOrderComponent(
    private val clientEventsManager: ClientEventsManager
) {
    private val mutableTrigger = MutableLiveData<Unit>()
    val trigger: LiveData<Unit> = mutableTrigger

    fun handleCreateOrderAction(
        fragment: Fragment,
        action: CreateOrder,
        handle: (action: NavAction) -> NavResult?,
        orderSource: OrderSource,
        triggerObserver: TriggerObserver,
    ): NavResult {
        val tradeViewModel: ServerBasedTradeViewModel = fragment.getSharedViewModel()

        tradeViewModel.trigger.observe(fragment.viewLifecycleOwner, triggerObserver)

        // A null from createOrderAction or a null from handle both end as NavResult.CANCEL.
        return tradeViewModel.createOrderAction(fragment.viewLifecycleOwner, action, orderSource.value)?.let { navAction: NavAction ->
            handle(navAction)
        } ?: NavResult.CANCEL
    }

    fun initObserving(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Each public message sets trigger to Unit; the LiveData value setter requires the
            // main thread, so the scope must collect on it.
            clientEventsManager.publicMessageFlow.collect {
                mutableTrigger.value = Unit
            }
        }
    }
}
