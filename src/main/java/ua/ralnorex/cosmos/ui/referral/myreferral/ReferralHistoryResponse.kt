/*
 * Gson-mapped, parcelable model of referral history: a total count of referees, a count of
 * qualified ones, and one entry per referee.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralHistoryResponse(
    @SerializedName("totalReferees") val totalReferees: Int = 0,
    @SerializedName("qualifiedReferees") val qualifiedReferees: Int = 0,
    @SerializedName("refereeList") val refereeList: List<RefereeInfo> = listOf()
): Parcelable {

    /**
     * Every parameter has a default, so Kotlin creates a no-arg constructor, and Gson leaves
     * missing keys at 0, empty or false.
     */
    @Parcelize
    data class RefereeInfo(
        @SerializedName("customerId") val customerId: Long = 0L,
        @SerializedName("inviteeInfo") val inviteeInfo: String = "",
        @SerializedName("status") val status: Int = 0,
        @SerializedName("isQualified") val isQualified: Boolean = false
    ): Parcelable
}
