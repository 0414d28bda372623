/*
 * Holds withdraw method items and a flag that says whether to show the insufficient-selection tip.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodItem

data class WithdrawMethodSelectionResult(
    val items: List<WithdrawMethodItem>,
    val showInsufficientSelectionTip: Boolean,
)
