/*
 * Accepts an order quantity only when its error text is empty and its string is neither empty, "0"
 * nor "0.0".
 */
package ua.ralnorex.cosmos.ui.order.common

import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder

fun AbstractOrder.isQuantityValid(): Boolean {
    return quantityError.isEmpty() && !quantityString.isNullOrEmpty() && quantityString != "0" && quantityString != "0.0"
}
