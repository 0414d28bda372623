/*
 * Turns live-object updates for orders into lists of OrderTO and sends them to a coroutine
 * producer. Each update first logs a timed "orders" event on the service's trace helper, then
 * takes the orders list out of the response and forwards it.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.order.OrdersResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.utils.offerSafely

class OrdersListener(private val impl: TransportApiServiceImpl,
                     private val scope: ProducerScope<List<OrderTO>>) : SimpleLiveObjectListener() {

    @ExperimentalCoroutinesApi
    override fun dataChanged(liveObject: LiveObject) {
        impl.tracePerformanceHelper.logTimedEvent("orders")
        // If the current value has another type, this is null and nothing is sent.
        val orders = (liveObject.current as? OrdersResponseTO)?.orders
        // filterIsInstance drops any elements that are not OrderTO, so the channel gets a typed
        // List<OrderTO>.
        if (orders != null) scope.offerSafely(orders.filterIsInstance<OrderTO>())
    }

}
