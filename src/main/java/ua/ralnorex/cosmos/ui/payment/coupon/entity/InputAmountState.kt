/*
 * Holds an entered amount, its spread and a coupon tag, defaulting to zero, zero and blank.
 */
package ua.ralnorex.cosmos.ui.payment.coupon.entity

import java.math.BigDecimal

data class InputAmountState(
    val inputAmount: BigDecimal = BigDecimal.ZERO,
    val spread: BigDecimal = BigDecimal.ZERO,
    val couponTag: String = "", //coupon tag
)
