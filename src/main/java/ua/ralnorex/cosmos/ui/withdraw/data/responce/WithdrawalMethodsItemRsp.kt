/*
 * Holds one withdrawal payment method read from JSON, with @SerializedName binding each property
 * to its JSON key.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalMethodsItemRsp (
    @SerializedName("paymentMethodId") val paymentMethodId: String,
    @SerializedName("paymentAccount") val paymentAccount: String,
    @SerializedName("paymentMethodName") val paymentMethodName: String,
    @SerializedName("availableLimitAmount") val availableLimitAmount: String,
    @SerializedName("currency") val currency: String?,
    @SerializedName("latestUseTime") val latestUseTime: String,
    @SerializedName("isPayout") val isPayout: Boolean,
    @SerializedName("paymentProcessorName") val paymentProcessorName: String?
): Parcelable
