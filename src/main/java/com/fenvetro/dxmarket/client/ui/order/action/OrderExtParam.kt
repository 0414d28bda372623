/*
 * Extra order options: one-click flag and coupon ids, off and empty by default.
 */
package com.fenvetro.dxmarket.client.ui.order.action

data class OrderExtParam(
    val oneClick: Boolean = false,
    val couponsIds: List<String> = listOf()
)
