/*
 * Top-level checks over a WithdrawalInfo's trading accounts decide whether withdrawal is offered
 * and whether verification must be asked for. Each check combines a pending-deposit test, a
 * funded-account test and the isUserCompliant flag.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.TradingAccount
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalInfo

internal fun hasAnyPendingDeposits(tradingAccounts: List<TradingAccount>): Boolean {
    return tradingAccounts.any { hasPendingDeposit(it) }
}

private fun hasPendingDeposit(account: TradingAccount) = account.pendingDepositAmount > 0.0

internal fun WithdrawalInfo.isAccountVerificationRequired(): Boolean {
    return isAnyAccountWithFunds(tradingAccounts) &&
        !hasAnyPendingDeposits(tradingAccounts) &&
        !isUserCompliant
}

internal fun isAnyAccountWithFunds(tradingAccounts: List<TradingAccount>): Boolean {
    return tradingAccounts.any { account -> account.amount > 0.0 }
}

/**
 * A pending deposit alone is enough, even for a non-compliant user. For example, amounts of 0.0
 * with a pendingDepositAmount of 5.0 give true here and false in isAccountVerificationRequired.
 */
internal fun WithdrawalInfo.isWithdrawalAvailable() =
    hasAnyPendingDeposits(tradingAccounts) ||
        (isUserCompliant && isAnyAccountWithFunds(tradingAccounts))
