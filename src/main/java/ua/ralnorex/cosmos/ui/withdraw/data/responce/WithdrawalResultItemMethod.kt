/*
 * Holds the method name, account, amount and currency of a withdrawal result, read from JSON.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalResultItemMethod (
    @SerializedName("paymentMethodName") val paymentMethodName: String,
    @SerializedName("paymentAccount") val paymentAccount: String,
    @SerializedName("withdrawalAmount") val withdrawalAmount: String,
    @SerializedName("currency") val currency: String
): Parcelable
