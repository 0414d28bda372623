package ua.ralnorex.cosmos.ui.withdraw.data

import java.math.BigDecimal

/**
 * A saved payment method that can receive part of the withdrawal. The first eleven values come
 * from the server; the rest is the allocation state: whether the method is selected, the amount
 * it gets, and whether and how the customer may change the split.
 */
data class WithdrawMethodItem(
    val id: String,
    val paymentAccount: String,
    val paymentMethodName: String,
    val availableLimitAmount: String,
    val availableLimitAmountDecimal: BigDecimal,
    val currency: String,
    val latestUseTime: String,
    val isPayout: Boolean,
    val paymentProcessorName: String,
    val cardName: String,
    val logText: String,
    val isSelect: Boolean = false,
    val realWithdrawValue: BigDecimal = BigDecimal.ZERO,
    val isEnableUpdate: Boolean = false,
    val isAbleGroup: Boolean = false,
    val type: DistributeType = DistributeType.None,
) : WithdrawParentItem()
