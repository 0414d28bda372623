/*
 * Narrows the inherited orders list to a single instrument. Every batch of orders reaching the
 * list-building step is first filtered by instrument symbol, and only the matches are handed to
 * the parent's item building.
 */
package ua.gartevan.cosmos.ui.instrument.details.orders

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.data.repositories.OrdersRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.bet.orders.OrdersListViewModel
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class InstrumentOrdersViewModel(
    ordersRepository: OrdersRepository,
    app: CosmosApplication,
    private val instrumentSymbol: String,
    tracePerformanceHelper: TracePerformanceHelper,
    instrumentsRepository: TradingInstrumentsRepository
) : OrdersListViewModel(ordersRepository, app, instrumentsRepository, tracePerformanceHelper)
{
    /**
     * The symbol match is exact and case-sensitive; if nothing matches, the parent receives an
     * empty list.
     */
    override fun buildOrderItems(orderTOList: List<OrderTO>): List<Bet> {
        return super.buildOrderItems(orderTOList.filter { it.instrument.symbol == instrumentSymbol })
    }
}
