/*
 * Immutable holder for order value figures; every numeric field defaults to zero and the quantity
 * text to empty.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.order

import java.math.BigDecimal

data class ValueState(
    val midPrice: BigDecimal = BigDecimal.ZERO,
    val priceSpread: BigDecimal = BigDecimal.ZERO,
    val quantityValue: String = "",
    val value: BigDecimal = BigDecimal.ZERO,
    val spread: BigDecimal = BigDecimal.ZERO
)
