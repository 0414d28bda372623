/*
 * Gathers payment bonus data: the account and activity currencies, an exchange rate, activities
 * split into unshared, share-bonus, share-cash and ftd groups, and three separate bonus amounts.
 */
package ua.ralnorex.cosmos.ui.payment.activities

import androidx.compose.runtime.internal.StabilityInferred
import java.math.BigDecimal

/**
 * Every property has a default, so an empty instance holds empty strings, zero amounts, empty
 * lists and a null unShareActivityItem.
 */
@StabilityInferred(parameters = 0)
data class ActivityCalculate(
    val currency: String = "",
    val activityCurrency: String = "",
    val exchangeRate: BigDecimal = BigDecimal.ZERO,
    val unShareActivityItem: ActivityItem? = null,
    val shareBonusActivityItems: List<ActivityItem> = emptyList(),
    val shareCashActivityItems: List<ActivityItem> = emptyList(),
    val ftdActivityList: List<ActivityItem> = emptyList(),
    val kycBonus: BigDecimal = BigDecimal.ZERO,
    val fttBonus: BigDecimal = BigDecimal.ZERO,
    val registrationBonus: BigDecimal = BigDecimal.ZERO,
)
