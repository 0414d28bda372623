/*
 * Holds a referral reward read from JSON; unlike the other amounts here, the reward is parsed as a
 * Double.
 */
package ua.ralnorex.cosmos.api.http.rsp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferrerInfos(
    @SerializedName("rewardAmount") val rewardAmount: Double,
    @SerializedName("currency") val currency: String
) : Parcelable, Serializable
