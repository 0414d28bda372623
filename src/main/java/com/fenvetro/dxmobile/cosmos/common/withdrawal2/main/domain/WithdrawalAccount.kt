/*
 * Parcelable account entry whose amount is text rather than a number, with a selection flag
 * defaulting to false.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalAccount(
    val id: String,
    val accountName: String,
    val amount: String,
    val isSelected: Boolean = false
) : Parcelable
