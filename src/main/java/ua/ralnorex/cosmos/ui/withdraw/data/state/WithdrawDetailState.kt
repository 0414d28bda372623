/*
 * Holds the withdrawal figures as one immutable value. Amounts and rates are BigDecimal and start
 * at zero, alongside a fee-rate string and the methods list.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.state

import java.math.BigDecimal
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodItem

/**
 * currency has no default, so every instance must supply it. Because all fields are val, changed
 * values need copy().
 */
data class WithdrawDetailState(
    val inputWithdraw: BigDecimal = BigDecimal.ZERO,
    val realWithdraw: BigDecimal = BigDecimal.ZERO,
    val withdrawFee: BigDecimal = BigDecimal.ZERO,
    val withdrawFeeAmount: BigDecimal = BigDecimal.ZERO,
    val exchangeRate: BigDecimal = BigDecimal.ZERO,
    val expectedAmount: BigDecimal = BigDecimal.ZERO,
    val withdrawFeeRate: String = "",
    val withdrawMethods: List<WithdrawMethodItem> = emptyList(),
    val currency: String
)
