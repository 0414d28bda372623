/*
 * Holds an activity and bonus response both as parsed from JSON and as passed between Android
 * components: Gson maps each property by its SerializedName key, and Parcelize generates the
 * Parcelable code.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON becomes null, and bonuses and times
 * arrive as strings.
 */
@Parcelize
data class ActivityResp(

    @SerializedName("customerId")
    val customerId: String?,

    @SerializedName("registrationBonus")
    val registrationBonus: String?,

    @SerializedName("fttBonus")
    val fttBonus: String?,

    @SerializedName("kycBonus")
    val kycBonus: String?,

    @SerializedName("nearestActivityExpirationTime")
    val nearestActivityExpirationTime: String?,

    @SerializedName("activityList")
    val activityList: List<ActivityRespItem>?,

    @SerializedName("relatedFtdActivityList")
    val relatedFtdActivityList: List<FtdActivityRespItem>?,

    ) : Parcelable
