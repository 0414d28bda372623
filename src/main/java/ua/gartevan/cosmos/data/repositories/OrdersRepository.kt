/*
 * Declares an open orders stream and an update that takes untyped order items.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.order.OrderTO
import kotlinx.coroutines.flow.Flow

interface OrdersRepository {

    fun observeOpenOrders(): Flow<List<OrderTO>>

    fun updateOrders(orders: Collection<Any?>)
}
