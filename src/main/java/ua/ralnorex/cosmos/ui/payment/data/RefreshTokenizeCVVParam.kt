/*
 * Holds five nullable values for a CVV token refresh, with each field bound by Gson to its
 * serialized key and able to travel between Android components as a Parcelable.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RefreshTokenizeCVVParam(
    @SerializedName("tokenexid") val tokenexid: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("authenticationKey") val authenticationKey :String?,
    @SerializedName("token") val token :String?,
    @SerializedName("cvv") val cvv:String?
) : Parcelable
