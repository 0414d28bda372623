/*
 * Describes one activity entry as five strings read by Gson, including the related amount and the
 * expiry time. These stay text, so any caller needing numbers or dates must parse them.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FtdActivityRespItem(
        @SerializedName("activityId")
        val activityId: String,
        @SerializedName("activityName")
        val activityName: String,
        @SerializedName("discountType")
        val discountType: String,
        @SerializedName("relatedFtdAmount")
        val relatedFtdAmount: String,
        @SerializedName("expiredTime")
        val expiredTime: String
) : Parcelable
