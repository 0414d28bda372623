package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.order.OrdersResponseTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each orders response to a list of its orders, or an empty list when the response has none.
@JvmInline
value class OrdersDataStreamMap(private val source: Flow<OrdersResponseTO>): Flow<List<OrderTO>> {
    class Collector(private val collector: FlowCollector<List<OrderTO>>) : FlowCollector<OrdersResponseTO> {
        override suspend fun emit(value: OrdersResponseTO) {
            // A null orders field becomes an empty list; otherwise the orders are copied into a
            // new ArrayList for each response.
            collector.emit(value.orders?.filterIsInstance<OrderTO>() ?: emptyList())
        }
    }

    /**
     * Every collect call wraps the downstream collector in a new Collector, so each response
     * reaches it unchanged in order.
     */
    override suspend fun collect(collector: FlowCollector<List<OrderTO>>) = source.collect(Collector(collector))
}
