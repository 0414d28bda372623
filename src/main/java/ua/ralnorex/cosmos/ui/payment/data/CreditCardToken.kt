/*
 * Models a card token as eleven nullable strings that Gson fills from JSON keys of the same names,
 * so a key missing from the JSON leaves its field null.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable
import java.io.Serializable

/**
 * Parcelize generates the parcel code from the constructor, and Serializable is declared too, so a
 * Bundle can carry it either way.
 */
@Parcelize
data class CreditCardToken(
        @SerializedName("tokenexId")
        val tokenexId: String?,
        @SerializedName("tokenScheme")
        val tokenScheme: String?,
        @SerializedName("authenticationKey")
        val authenticationKey: String?,
        @SerializedName("timestamp")
        val timestamp: String?,
        @SerializedName("useExtendedBin")
        val useExtendedBin: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("token")
        val token: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("expirationYear")
        val expirationYear: String?,
        @SerializedName("expirationMonth")
        val expirationMonth: String?,
        @SerializedName("origin")
        val origin: String?
) : Serializable, Parcelable
