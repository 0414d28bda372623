/*
 * Holds a Gson-mapped reward history reply, made of monthly groups of reward records plus a total
 * earned and its currency, all Parcelable so it can be passed in Android bundles. Because every
 * constructor parameter has a default, Kotlin emits a no-argument constructor, so keys absent from
 * the JSON keep these defaults.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardHistoryResponse(
    @SerializedName("records") val records: List<MonthlyRecords> = emptyList(),
    @SerializedName("totalEarned") val totalEarned: Double = 0.0,
    @SerializedName("currency") val currency: String = "",
    @SerializedName("currencySign" ) val currencySign: String = ""
) : Parcelable {

    /**
     * One month's group, with its records in rewardHistoryInfos in the order the reply lists them.
     */
    @Parcelize
    data class MonthlyRecords(
        @SerializedName("month") val month: Long = 0L,
        @SerializedName("rewardHistoryInfos") val rewardHistoryInfos: List<RewardRecord> = emptyList()
    ) : Parcelable

    /**
     * details is the only nullable field, so a JSON null there fits its type.
     */
    @Parcelize
    data class RewardRecord(
        @SerializedName("rewardType") val rewardType: Int = 0,
        @SerializedName("rewardAmount") val rewardAmount: Double = 0.0,
        @SerializedName("currency") val currency: String = "",
        @SerializedName("currencySign") val currencySign: String = "",
        @SerializedName("inviteeInfo")val inviteeInfo: String = "",
        @SerializedName("issuedTime") val issuedTime: Long = 0L,
        @SerializedName("id") val id: Int = 0,
        @SerializedName("source") val source: Int = 0,
        @SerializedName("details") val details: String? = ""
    ) : Parcelable



}
