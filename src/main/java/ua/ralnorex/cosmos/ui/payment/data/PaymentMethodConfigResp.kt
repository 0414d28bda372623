/*
 * Holds a payment configuration response that Gson reads from JSON, binding each property to its
 * key, and can be passed between Android components as a Parcelable.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every string property is nullable, so a missing key yields null, while useExtendedBin reads as
 * false when absent.
 */
@Parcelize
data class PaymentMethodConfigResp(
    @SerializedName("tokenexId") val tokenexId : String?,
    @SerializedName("tokenScheme") val tokenScheme : String?,
    @SerializedName("authenticationKey") val authenticationKey : String?,
    @SerializedName("timestamp") val timestamp : String?,
    @SerializedName("useExtendedBin") val useExtendedBin : Boolean = false,
    @SerializedName("url") val url : String?
): Parcelable
