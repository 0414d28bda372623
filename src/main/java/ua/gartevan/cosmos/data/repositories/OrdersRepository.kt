package ua.gartevan.cosmos.data.repositories

import kotlinx.coroutines.flow.Flow

interface OrdersRepository {

    fun observeOpenOrders(): Flow<Any?>

    /**
     * Accepts any collection, and its element type is unchecked Any?.
     */
    fun updateOrders(orders: Collection<Any?>)
}
