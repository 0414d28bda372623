package ua.ralnorex.cosmos.ui.withdraw.fund.methods

/**
 * Headers to list, and whether adding a new method is offered.
 */
data class WithdrawMethodAllocationResult(
    val items: List<WithdrawCardHeader>,
    val addNewMethod: Boolean,
)
