/*
 * Parcelable wrapper so a whole list of withdrawal accounts can pass as one value.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalAccountList(
    val items: List<WithdrawalAccount>
) : Parcelable
