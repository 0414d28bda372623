/*
 * Action pairing a coupon item with a flag saying whether its text is expanded.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.entity.CouponItem

data class CouponTextExpand(
    val item: CouponItem,
    val expand: Boolean
) : NavAction()
