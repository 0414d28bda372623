/*
 * A suspend predicate that reports whether an orders list is empty.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.order.OrderTO

internal val ordersEmptyCheck: suspend (List<OrderTO>) -> Boolean = { it.isEmpty() }
