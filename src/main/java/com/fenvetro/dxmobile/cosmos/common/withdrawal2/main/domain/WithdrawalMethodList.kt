/*
 * Parcelable wrapper letting a whole list of items travel as one value.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalMethodList(val items: List<WithdrawalMethodItem>) : Parcelable
