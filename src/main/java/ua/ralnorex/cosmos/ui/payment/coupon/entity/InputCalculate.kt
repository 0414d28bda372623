/*
 * Groups currencies, a rate, a coupon display pair and the selected coupons; every field must be
 * supplied.
 */
package ua.ralnorex.cosmos.ui.payment.coupon.entity

import java.math.BigDecimal
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem

/**
 * uiCouponShow has star-projected types, so its parts read as Any? and need casts.
 */
data class InputCalculate(
    val currency:String, //目前幣別
    val couponCurrency:String, //kyc wallet currency
    val exchangeRate:BigDecimal,
    val uiCouponShow: Pair<*, *>,
    val selectCoupon: List<CouponItem>
)
