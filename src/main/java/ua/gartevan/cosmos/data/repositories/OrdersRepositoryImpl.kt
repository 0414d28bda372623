/*
 * Open orders come from the transaction stream, and updateOrders hands the collection to
 * cancelOrders unchanged.
 */
package ua.gartevan.cosmos.data.repositories

import kotlinx.coroutines.flow.Flow

import ua.gartevan.cosmos.data.api.TransportApiService

class OrdersRepositoryImpl(
    private val transportApi: TransportApiService
) : OrdersRepository {
    override fun observeOpenOrders() = transportApi.observeTransactions()

    override fun updateOrders(orders: Collection<Any?>) = transportApi.cancelOrders(orders)
}
