/*
 * Carries a numeric condition, a symbol, three currency codes and two rates between them.
 */
package ua.ralnorex.cosmos.ui.payment.coupon.entity

import java.math.BigDecimal

/**
 * Only condition and symbol must be given; both rates default to zero.
 */
data class CouponRateState(
    val condition: Int, //條件
    val symbol: String,
    val baseCurrency: String = "", //目前幣別
    val couponCurrency: String = "", //wallet currency
    val accountCurrency: String = "", //account currency
    val exchangeRate: BigDecimal = BigDecimal.ZERO,
    val baseToAccountRate: BigDecimal = BigDecimal.ZERO,
)
