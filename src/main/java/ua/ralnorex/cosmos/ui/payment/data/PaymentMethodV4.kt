/*
 * Holds a single payment option decoded from JSON by Gson, with amount limits, card details and
 * usage data. Implementing both Serializable and Parcelable lets it be put in a Bundle either way.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * Amount limits arrive as strings and must be parsed before any numeric comparison. The Kotlin
 * default makes previouslyUsedFlag false when Kotlin code omits it, while recentUsageTime and
 * position are non-null numbers that must always be given.
 */
@Parcelize
data class PaymentMethodV4(
    @SerializedName(value = "paymentType")
    val paymentType: String,
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "iconLink")
    val iconLink: String,
    @SerializedName(value = "currency")
    val currency: String,
    @SerializedName(value = "minAmount")
    val minAmount: String,
    @SerializedName(value = "maxAmount")
    val maxAmount: String,
    @SerializedName(value = "type")
    val type: Int?,
    @SerializedName(value = "description")
    val description: String,
    @SerializedName(value = "recommended")
    val recommended: String?,
    @SerializedName(value = "maxLimitAmount")
    val maxLimitAmount: String?,
    @SerializedName(value = "previouslyUsedFlag")
    val previouslyUsedFlag: Boolean = false,
    @SerializedName(value = "cardInfo")
    val cardInfo: List<CardInfo>?,
    @SerializedName(value = "recentUsageTime")
    val recentUsageTime: Long,
    @SerializedName(value = "educationalVideoUrl")
    val educationalVideoUrl: String?,
    @SerializedName(value = "position")
    val position: Int,
) : Serializable, Parcelable
