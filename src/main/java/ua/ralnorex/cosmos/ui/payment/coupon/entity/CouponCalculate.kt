/*
 * Bundles currencies, an exchange rate and chosen coupons: at most one unshareable coupon plus two
 * shareable lists.
 */
package ua.ralnorex.cosmos.ui.payment.coupon.entity

import java.math.BigDecimal
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem

/**
 * All defaults give blank currencies, a zero rate and no coupons.
 */
data class CouponCalculate(
    val currency:String = "", //目前幣別
    val couponCurrency:String = "", //kyc wallet currency
    val exchangeRate:BigDecimal = BigDecimal.ZERO,
    val unShareCoupon: CouponItem? = null, //不能分享的coupon
    val cashCoupons: List<CouponItem> = emptyList(), //可分享的coupon (bonus)
    val discountCoupons: List<CouponItem> = emptyList(), //可分享的coupon (cash)
)
