/*
 * Maps a Gson bonus record holding an amount, currency and sign, account code, status, reason and
 * several Long timestamps into a Parcelable value for passing between Android components.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeDto(
    @SerializedName("bonusType") val bonusType: String,
    @SerializedName("bonusAmount") val bonusAmount: Double,
    @SerializedName("accountCode") val accountCode: String,
    @SerializedName("initiatedTime") val initiatedTime: Long,
    @SerializedName("expirationTime") val expirationTime: Long,
    @SerializedName("bonusStatus") val bonusStatus: String,
    @SerializedName("bonusReason") val bonusReason: String,
    @SerializedName("deductionTime") val deductionTime: Long,
    @SerializedName("bonusCurrency") val bonusCurrency: String,
    @SerializedName("bonusCurrencySign") val bonusCurrencySign: String,
    @SerializedName("doneTime") val doneTime: Long,
    @SerializedName("activityName") val activityName: String? = null,
    @SerializedName("fundDetail") val fundDetail: FundDetail? = null
) : Parcelable
