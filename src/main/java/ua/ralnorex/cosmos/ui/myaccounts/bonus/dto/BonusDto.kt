/*
 * Carries one bonus record, read by Gson from JSON keys that match each property and passed
 * between Android components as a Parcelable. Point-style amounts and the unlock amount arrive as
 * strings, money amounts as doubles and times as longs. All properties are read-only, and only the
 * last three have default values.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel read and write code from the constructor properties, so any property
 * added there is carried automatically.
 */
@Parcelize
data class BonusDto(
    @SerializedName("bonusType") val bonusType: String,
    @SerializedName("bonusAmount") val bonusAmount: String,
    @SerializedName("currentAmountPoints") val currentAmountPoints: String,
    @SerializedName("targetAmountPoints") val targetAmountPoints: String,
    @SerializedName("initiatedTime") val initiatedTime: Long,
    @SerializedName("expirationTime") val expirationTime: Long,
    @SerializedName("currentAmount") val currentAmount: Double,
    @SerializedName("targetAmount") val targetAmount: Double,
    @SerializedName("deductionTime") val deductionTime: Long,
    @SerializedName("status") val status: String,
    @SerializedName("bonusReason") val bonusReason: String,
    @SerializedName("deductionAmount") val deductionAmount: Double,
    @SerializedName("remainingTradeAmount") val remainingTradeAmount: Double,
    @SerializedName("unlockAmount") val unlockAmount: String,
    @SerializedName("promotionName") val promotionName: String,
    @SerializedName("activityName") val activityName: String,
    @SerializedName("describe") val describe: String,
    @SerializedName("forbid") val forbid: Boolean = false,
    @SerializedName("bonusCurrency") val bonusCurrency: String = "",
    @SerializedName("bonusCurrencySign") val bonusCurrencySign: String = "",
) : Parcelable
