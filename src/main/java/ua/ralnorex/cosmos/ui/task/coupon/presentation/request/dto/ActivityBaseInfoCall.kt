/*
 * Holds an activity summary that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Counts and amounts are strings that default to "0". Every field except beginnerActivityDisplay
 * has a default, but the strings stay nullable, so readers must still handle null.
 */
@Parcelize
data class ActivityBaseInfoCall(
    @SerializedName("beginnerActivityDisplay")
    val beginnerActivityDisplay: Boolean,
    @SerializedName("currency")
    val currency: String? = "",
    @SerializedName("currencySign")
    val currencySign: String? = "",
    @SerializedName("couponCount")
    val couponCount: String? = "0",
    @SerializedName("obtainedCash")
    val obtainedCash: String? = "0",
    @SerializedName("obtainedBonus")
    val obtainedBonus: String? = "0",
    @SerializedName("hasUnclaimCoupon")
    val hasUnclaimCoupon: Boolean = false
): Parcelable
