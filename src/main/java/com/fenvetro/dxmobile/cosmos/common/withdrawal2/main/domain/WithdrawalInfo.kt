/*
 * Groups the compliance flag with account and method lists in one value.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

data class WithdrawalInfo(
    val isUserCompliant: Boolean,
    val tradingAccounts: List<TradingAccount>,
    val withdrawalMethods: List<WithdrawalMethod>
)
