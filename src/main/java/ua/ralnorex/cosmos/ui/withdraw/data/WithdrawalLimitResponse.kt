/*
 * Parcelable withdrawal-limit result naming customer and account, with a limit flag and numeric
 * code.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalLimitResponse(
    val customerId: Long,
    val accountCode: String,
    val withdrawalLimit: Boolean,
    val limitCode: Int
) : Parcelable
