/*
 * Immutable holder for one instrument row on the order screen: text fields, a trading-hours flag,
 * an Int diff and styled sell and buy prices.
 */
package ua.gartevan.cosmos.ui.order

import android.text.Spannable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class OrderValuesItem(
    val instrumentName: String,
    val isOutOfTradingHours: Boolean,
    val absoluteToPercent: String,
    val diff: Int,
    val sellPrice: Spannable,
    val buyPrice: Spannable,
    val spread: String,
    val gsl: String,
)
