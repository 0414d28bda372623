/*
 * Parcelable payload pairing a month number with its ranking entries; built without arguments it
 * holds 0 and an empty list.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonthlyRankingResponse(

    @SerializedName("month")
    val month: Int = 0,

    @SerializedName("monthlyRankingList")
    val monthlyRankingList: List<RankingItem> = emptyList(),

) : Parcelable
