/*
 * Describes one coupon claim: the id, currency and total trial amount, mapped from JSON.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * code and message have no SerializedName, so Gson matches them by their own names, while couponId
 * reads the JSON key id.
 */
@Parcelize
data class CouponClaimBean(
    @SerializedName("id")
    var couponId: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("totalTrialAmount")
    val totalTrialAmount: String,
    var code: String? = "",
    var message: String? = ""
):Parcelable
