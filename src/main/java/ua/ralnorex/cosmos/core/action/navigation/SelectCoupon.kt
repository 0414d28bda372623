/*
 * Navigation action carrying the chosen coupon item, compared by value as a data class.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.entity.CouponItem

data class SelectCoupon(val item: CouponItem) : NavAction()
