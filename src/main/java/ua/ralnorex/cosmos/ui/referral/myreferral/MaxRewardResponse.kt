/*
 * Parcelable Gson model for the max reward amount and its currency, both nullable and empty by
 * default.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaxRewardResponse(
    @SerializedName("referrerMaxReward")
    val referrerMaxReward: String? = "",
    @SerializedName("rewardCurrency")
    val rewardCurrency: String? = ""
) : Parcelable
