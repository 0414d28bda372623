/*
 * Holds one payment method as described by a JSON object, with each property bound by its
 * SerializedName key for Gson. The amounts are kept as text, so any numeric comparison is left to
 * the caller. It implements both Serializable and Parcelable, so one instance can travel through
 * Bundles or Intents.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from every primary-constructor property, so each property
 * type, including CardInfo, must be one it can write.
 */
@Parcelize
data class PaymentMethodV3(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("iconLink")
    val iconLink: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("minAmount")
    val minAmount: String,
    @SerializedName("maxAmount")
    val maxAmount: String,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("description")
    val description: String,
    @SerializedName("recommended")
    val recommended: String?,
    @SerializedName("maxLimitAmount")
    val maxLimitAmount: String?,
    @SerializedName("previouslyUsedFlag")
    val previouslyUsedFlag: Boolean = false,
    @SerializedName("cardInfo")
    val cardInfo: List<CardInfo>?,
    @SerializedName("recentUsageTime")
    val recentUsageTime: Long,
    @SerializedName("position")
    val position: Int
) : Serializable, Parcelable
