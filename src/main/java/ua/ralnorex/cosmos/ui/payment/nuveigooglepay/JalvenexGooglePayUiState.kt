/*
 * An immutable snapshot of the screen's order id, wait flags and queued navigation, replaced whole
 * through copy.
 */
package ua.ralnorex.cosmos.ui.payment.nuveigooglepay

data class JalvenexGooglePayUiState(
    val orderId: String = "",
    val isAwaitingJalvenexResult: Boolean = false,
    val hasLeftForGooglePayUi: Boolean = false,
    val pendingNavigation: PendingNavigationState? = null,
)
