/*
 * Describes one withdrawal method, with minimum amounts keyed by currency string and one overall
 * maximum.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

data class WithdrawalMethod(
    val name: String,
    val paymentMethodId: Int,
    val type: WithdrawalMethodType,
    val minAmountByCurrency: Map<String, Double>,
    val maxWithdrawalAmount: Double,
    val withdrawLastMoney: Boolean
)
