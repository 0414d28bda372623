/*
 * Describes one activity by its id, name, discount type, expiry time and maximum bonus cash.
 */
package ua.ralnorex.cosmos.ui.payment.activities

import androidx.compose.runtime.internal.StabilityInferred
import java.math.BigDecimal

/**
 * Defaults give empty strings and a zero bonusCashMax.
 */
@StabilityInferred(parameters = 0)
data class ActivityItem(
    val activityId: String = "",
    val activityName: String = "",
    val discountType: String = "",
    val expiredTime: String = "",
    val bonusCashMax: BigDecimal = BigDecimal.ZERO,
)
