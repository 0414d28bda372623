/*
 * Describes one trial coupon read from JSON. All six fields, including amount and currency, are
 * Strings kept exactly as Gson reads them, so callers must parse any numbers.
 */
package ua.ralnorex.cosmos.api.http.rsp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and Serializable lets the same object also travel in a
 * Bundle.
 */
@Parcelize
data class TrialInfos(
    @SerializedName("couponId")
    val couponId: String,
    @SerializedName("discountAmount")
    val discountAmount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("discountMethod")
    val discountMethod: String,
    @SerializedName("couponDescription")
    val couponDescription: String
): Parcelable, Serializable
