package ua.ralnorex.cosmos.ui.payment.nuveigooglepay

/**
 * Defines navigation type after Google Pay processing finish.
 */
enum class PendingNavigationType {
  /**
   * Each constant is paired with an order ID in PendingNavigationState.
   */
  SUCCESS,
  PENDING,
  FAILED,
}
