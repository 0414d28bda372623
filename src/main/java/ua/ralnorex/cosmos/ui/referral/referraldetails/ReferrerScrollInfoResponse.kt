/*
 * One entry of the referrer scroll list. Gson maps it through the SerializedName keys, and
 * Parcelize makes it Parcelable. Every field has a constructor default of zero or an empty string.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ReferrerScrollInfoResponse(
    @SerializedName("customerId") val customerId: Long = 0,
    @SerializedName("accountId") val accountId: Long = 0,
    @SerializedName("rewardAmount") val rewardAmount: Double = 0.toDouble(),
    @SerializedName("currency") val currency: String = "",
    @SerializedName("referrerNumber") val referrerNumber: Int = 0,
    @SerializedName("email") val email: String = "",
) : Parcelable
