/*
 * Pairs a coupon condition with a symbol string as one immutable value.
 */
package ua.ralnorex.cosmos.ui.payment.coupon.entity

import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition

data class CouponParam(
    val condition: CouponCondition,
    val symbol:String
)
