/*
 * Groups the coupon, trial, bonus, deposit and referrer lists of one JSON value, and each list is
 * empty when a Kotlin constructor call leaves it out.
 */
package ua.ralnorex.cosmos.api.http.rsp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Only the coupon, trial and bonus lists are nullable, so readers must null-check those three,
 * while the deposit and referrer lists are typed non-null.
 */
@Parcelize
data class Value(
    @SerializedName("couponInfos")
    val couponInfos: List<CouponInfos>? = emptyList(),
    @SerializedName("trialInfos")
    val trialInfos: List<TrialInfos>? = emptyList(),
    @SerializedName("bonusInfos")
    val bonusInfos: List<BonusInfos>? = emptyList(),
    @SerializedName("depositInfos")
    val depositInfos: List<DepositInfos> = emptyList(),
    @SerializedName("referrerInfos")
    val referrerInfos: List<ReferrerInfos> = emptyList()
): Parcelable, Serializable
