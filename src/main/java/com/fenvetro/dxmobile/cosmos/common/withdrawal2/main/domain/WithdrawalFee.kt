/*
 * Immutable value holding commission and amount as strings, plus an eligibility flag.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

data class WithdrawalFee(
    val withdrawalCommission: String,
    val commissionAmount: String,
    val eligibleForCommission: Boolean,
)
