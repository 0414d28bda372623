/*
 * The allowed-methods reply: a success flag and a list of integer codes.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The emptyList default only applies when Kotlin calls the constructor; Gson can leave data null
 * when the field is missing.
 */
@Parcelize
data class WithdrawalAllowedPaymentMethodResponse(
    val success: Boolean,
    val data: List<Int>? = emptyList()
) : Parcelable
