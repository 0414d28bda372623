/*
 * Holds one activity entry of ActivityResp.activityList, parsed by Gson through its SerializedName
 * keys and made Parcelable by Parcelize; amounts, limits and times stay strings, and schemeList
 * nests SchemeRespItem entries.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only schemeList is typed nullable, but Gson sets fields by reflection, so a missing key can
 * still leave another property null despite its non-null type.
 */
@Parcelize
data class ActivityRespItem(

    @SerializedName("activityId")
    val activityId: String,

    @SerializedName("activityName")
    val activityName: String,

    @SerializedName("discountType")
    val discountType: String,

    @SerializedName("maximumBonusLimit")
    val maximumBonusLimit: String,

    @SerializedName("maximumBonus")
    val maximumBonus: String,

    @SerializedName("expiredTime")
    val expiredTime: String,

    @SerializedName("taskAccumulated")
    val taskAccumulated: String,

    @SerializedName("accumulatedDepositAmount")
    val accumulatedDepositAmount: String,

    @SerializedName("sharedWithOther")
    val sharedWithOther: String,

    @SerializedName("schemeList")
    val schemeList: List<SchemeRespItem>?,
) : Parcelable
