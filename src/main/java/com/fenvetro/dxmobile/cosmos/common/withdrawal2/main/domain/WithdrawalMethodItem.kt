/*
 * Parcelable entry for one method; @Parcelize generates writing and reading of its four fields,
 * selection defaulting false.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalMethodItem(
    val id: Int,
    val name: String,
    val type: WithdrawalMethodType,
    val isSelected: Boolean = false
) : Parcelable
