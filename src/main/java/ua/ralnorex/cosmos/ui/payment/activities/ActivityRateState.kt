/*
 * Holds the currency context for an activity: three currency codes, an exchange rate and a
 * base-to-account rate.
 */
package ua.ralnorex.cosmos.ui.payment.activities

import androidx.compose.runtime.internal.StabilityInferred
import java.math.BigDecimal

/**
 * condition and symbol have no defaults and must be supplied; both rates default to
 * BigDecimal.ZERO.
 */
@StabilityInferred(parameters = 0)
data class ActivityRateState(
    val condition: Int,
    val symbol: String,
    val baseCurrency: String = "",
    val activityCurrency: String = "",
    val accountCurrency: String = "",
    val exchangeRate: BigDecimal = BigDecimal.ZERO,
    val baseToAccountRate: BigDecimal = BigDecimal.ZERO
)
