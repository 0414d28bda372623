/*
 * Holds one payment scheme parsed by Gson from JSON keys of the same names, and is Parcelable so
 * it can travel in a Bundle.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All amounts stay strings, so any arithmetic needs parsing first.
 */
@Parcelize
data class SchemeRespItem(
    @SerializedName("schemeId") val schemeId: String,
    @SerializedName("schemeName") val schemeName: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("depositAmount") val depositAmount: String,
    @SerializedName("discountAmount") val discountAmount: String,
    @SerializedName("discountMethod") val discountMethod: String
) : Parcelable
