/*
 * Holds one coupon read by Gson from JSON under the annotated keys, with all six values kept as
 * raw strings, including the discount amount and type.
 */
package ua.ralnorex.cosmos.api.http.rsp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponInfos(
    @SerializedName("couponId") val couponId: String,
    @SerializedName("discountAmount") val discountAmount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("type") val type: String,
    @SerializedName("discountMethod") val discountMethod: String,
    @SerializedName("couponDescription") val couponDescription: String
) : Parcelable, Serializable
