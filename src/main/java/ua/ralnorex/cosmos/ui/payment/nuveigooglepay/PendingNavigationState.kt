package ua.ralnorex.cosmos.ui.payment.nuveigooglepay

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Holds the type of a pending navigation command and its order ID.
 *
 * @property [type] the navigation command type
 * @property [orderId] the command associated order ID
 */
@StabilityInferred(parameters = 1)
data class PendingNavigationState(
  val type: PendingNavigationType,
  val orderId: String,
)
