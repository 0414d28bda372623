/*
 * Describes one payment method with its own amount and currency.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Amounts stay String, so Gson emits them as JSON strings and nothing here parses or rounds them.
 */
@Parcelize
data class WithdrawalPaymentMethod(
    @SerializedName("paymentMethodId")
    val paymentMethodId: String,
    @SerializedName("paymentMethodName")
    val paymentMethodName: String,
    @SerializedName("paymentProcessorName")
    val paymentProcessorName: String,
    @SerializedName("paymentAccount")
    val paymentAccount: String,
    @SerializedName("withdrawalAmount")
    val withdrawalAmount: String,
    @SerializedName("currency")
    val currency: String
) : Parcelable
