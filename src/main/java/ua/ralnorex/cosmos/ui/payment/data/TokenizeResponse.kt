/*
 * Gson-parsed result of a tokenize call with capitalized JSON keys, made Parcelable for passing
 * between Android components.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, since Gson leaves absent keys null.
 */
@Parcelize
data class TokenizeResponse(
    @SerializedName("Error") val error: String?,
    @SerializedName("Success") val success: String?,
    @SerializedName("ReferenceNumber") val referenceNumber: String?,
    @SerializedName("Token") val token: String?,
    @SerializedName("TokenHMAC") val tokenHMAC: String?
) : Parcelable
