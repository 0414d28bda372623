/*
 * Shows orders in the bet grid and turns swipes into actions. A forward swipe cancels the order at
 * that index through the view model. A backward swipe records the swipe and opens that order's
 * details. Koin supplies the view model and the order data manager.
 */
package ua.gartevan.cosmos.ui.bet.orders

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.client.ui.generic.event.FiloUIEventPerformer
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.bet.BetListFragment
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.utils.openOrderDetails
import ua.gartevan.cosmos.utils.requireNonNullContext

@StabilityInferred(parameters = 0)
open class OrdersListFragment : BetListFragment() {
    override val betType: Bet.BetType = Bet.BetType.ORDERS_GRID

    override val gridLayoutId: Int
        get() = R.layout.xd

    override val viewModel: OrdersListViewModel by viewModel()

    private val orderDataManager: OrderDataManager by inject()

    override fun onSwipeForward(index: Int) {
        // Nothing happens if no performer or event listener is attached. Otherwise a new
        // FiloUIEventPerformer passes the cancel events to that listener.
        cosmosPerformer?.eventListener
            ?.also {
                FiloUIEventPerformer()
                    .apply { addListener(it) }
                    .apply { viewModel.cancelOrder(index, this, requireNonNullContext()) }
            }
    }

    override fun onSwipeBackward(index: Int) {
        trackSwipe("ORDERS_GRID".lowercase(), (viewModel.getOrderAt(index) ?: OrderTO.EMPTY).instrument.symbol, "edit")
        // If no order exists at index, the details screen opens for OrderTO.EMPTY instead of being
        // skipped.
        viewModel.getOrderAt(index).also {
            openOrderDetails(it ?: OrderTO.EMPTY, orderDataManager, findNavController())
        }
        // The swiped row is rebound because the edit action does not change the list.
        getGridAdapter().notifyItemChanged(index)
    }
}
