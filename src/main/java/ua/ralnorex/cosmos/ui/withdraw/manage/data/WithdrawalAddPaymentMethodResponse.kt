/*
 * The parsed reply of the add-payment-method call, with a success flag and an optional message key
 * and text.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalAddPaymentMethodResponse(
    val success: Boolean,
    val messageKey: String?,
    val message: String?
) : Parcelable
