package ua.ralnorex.cosmos.ui.withdraw.fund.methods

/**
 * Cards to list, and whether to show the insufficient-selection tip.
 */
data class WithdrawMethodSelectionResult(
    val items: List<WithdrawCard>,
    val showInsufficientSelectionTip: Boolean,
)
