/*
 * Holds the commission rows for display, plus an optional total row that may be null.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.model

import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem

data class AllOrderCommissionsItem(val items: List<OrderCommissionsItem>,
                                   val totalAmountItem: OrderCommissionsItem?)
