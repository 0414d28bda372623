/*
 * Holds a withdrawal's result. Gson fills it from the JSON keys named in each SerializedName, and
 * it can be passed between Android components as a Parcelable.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Amounts are kept as strings, not numbers. Only the payment-method list is nullable, and it
 * defaults to empty when a Kotlin constructor call omits it.
 */
@Parcelize
data class WithdrawalResultRsp(
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("customerId") val customerId: String,
    @SerializedName("status") val status: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("withdrawalAmount") val withdrawalAmount: String,
    @SerializedName("withdrawalFeeAmount") val withdrawalFeeAmount: String,
    @SerializedName("totalReceiveAmount") val totalReceiveAmount: String,
    @SerializedName("withdrawalPaymentMethods") val withdrawalPaymentMethods: List<WithdrawalResultItemMethod>? = emptyList()
) : Parcelable
