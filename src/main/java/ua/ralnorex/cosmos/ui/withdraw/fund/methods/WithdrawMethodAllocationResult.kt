/*
 * Holds withdraw method items and a flag that says whether adding a new method is allowed.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodItem

data class WithdrawMethodAllocationResult(
    val items: List<WithdrawMethodItem>,
    val addNewMethod: Boolean,
)
