package ua.ralnorex.cosmos.ui.instrument.details.details.order

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.NoBindingViewController
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.ui.order.advanced.adapter.AdvancedOrderAdapter

/**
 * Shows the order creation preview in two lists: the details rows (quantity, margin, trade
 * buttons) and the advanced order rows (limit, stop loss, take profit). Navigation from the rows
 * goes to the fragment; order form actions go to the state editor.
 */
class OrderCreationPreviewViewController(
    lifecycleOwner: LifecycleOwner,
    private val recyclerViewLifecycleOwner: LifecycleOwner,
    viewState: OrderCreationPreviewViewState,
    stateEditor: OrderCreationPreviewStateEditor,
    fragmentNavigator: NavActionHandler,
    private val activity: FragmentActivity?,
    private val symbolDetailsParams: SymbolDetailsParamsTO? = null,
) : NoBindingViewController<OrderCreationPreviewViewState, OrderCreationPreviewStateEditor>(
    lifecycleOwner = lifecycleOwner,
    viewState = viewState,
    stateEditor = stateEditor
) {

    /**
     * Order form actions from the rows (quantity, SL/TP, limit) go to the state editor.
     */
    private val orderActionHandler = object : ActionHandler<Any, Unit> {
        override fun handle(action: Any) {
            stateEditor.handle(action)
        }
    }

    val adapter = AdvancedOrderAdapter(fragmentNavigator).apply {
        setActionHandler(orderActionHandler)
    }

    val advancedOrderAdapter = AdvancedOrderAdapter(fragmentNavigator).apply {
        setActionHandler(orderActionHandler)
    }

    init {
        // Rows are observed with the list's owner, so they follow the list rather than the screen.
        viewState.detailsItems.observe(recyclerViewLifecycleOwner) { items ->
            adapter.submitList(items.filterIsInstance<CosmosInfoItem>())
        }
        viewState.advancedOrderItems.observe(recyclerViewLifecycleOwner) { items ->
            advancedOrderAdapter.submitList(items.filterIsInstance<CosmosInfoItem>())
        }
        // Quote and order updates run only while the screen is started.
        stateEditor.onOwnerStarted(lifecycleOwner)
    }

    /**
     * The confirmation is shown only on a resumed screen of a live activity, so a late event does
     * not open a dialog over another screen.
     */
    fun canShowConfirmation(owner: LifecycleOwner): Boolean =
        activity?.isFinishing == false &&
            owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * Drops the row observers and detaches the editor from the screen.
     */
    fun removeLifecycleObservers() {
        viewState?.let {
            it.detailsItems.removeObservers(recyclerViewLifecycleOwner)
            it.advancedOrderItems.removeObservers(recyclerViewLifecycleOwner)
        }
        stateEditor?.onOwnerStopped(lifecycleOwner)
    }

    override fun onCleared() {
        super.onCleared()
        removeLifecycleObservers()
    }
}
