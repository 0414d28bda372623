/*
 * Models one payment method entry from a JSON response, read by Gson and parcelable through
 * Parcelize, carrying display text, icon, currency and amount limits.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Amount limits are held as strings, so they must be parsed before any numeric comparison; type,
 * maxLimitAmount and recommended may be null.
 */
@Parcelize
data class PaymentMethodRspItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type : Int?,
    @SerializedName("description") val description: String,
    @SerializedName("iconLink") val iconLink: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("minAmount") val minAmount: String,
    @SerializedName("maxAmount") val maxAmount: String,
    @SerializedName("maxLimitAmount") val maxLimitAmount: String?,
    @SerializedName("recommended") val recommended: String?
): Parcelable
