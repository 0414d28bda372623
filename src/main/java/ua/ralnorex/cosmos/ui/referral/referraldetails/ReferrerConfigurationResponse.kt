/*
 * Holds a referral program's configuration as read from JSON, with each property bound to its JSON
 * key by SerializedName. The parent class carries the reward amounts, currency, referral code and
 * link, and status flags. The two nested step types describe rows of the tieredStep and poolStep
 * lists. Both step lists are typed as nullable even though they default to empty, so readers must
 * handle a null list as well as an empty one.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these Kotlin defaults for fields missing from the JSON. Parcelable lets the whole
 * response, including both step lists, be passed in a Bundle.
 */
@Parcelize
data class ReferrerConfigurationResponse(
    @SerializedName("referralActivityId") val referralActivityId: Long = 0L,
    @SerializedName("eachReferrerReward") val eachReferrerReward: Double = 0.0,
    @SerializedName("currency") val currency: String = "",
    @SerializedName("currencySign") val currencySign: String = "",
    @SerializedName("depositAmount") val depositAmount: Double = 0.0,
    @SerializedName("refereeReward") val refereeReward: Double = 0.0,
    @SerializedName("rewardType") val rewardType: Int = 0,
    @SerializedName("totalPoolReward") val totalPoolReward: Double = 0.0,
    @SerializedName("referrerMaxReward") val referrerMaxReward: Double = 0.0,
    @SerializedName("tieredStep") val tieredStep: List<TieredStep>? = emptyList(),
    @SerializedName("poolStep") val poolStep: List<PoolStep>? = emptyList(),
    @SerializedName("referralCode") val referralCode: String = "",
    @SerializedName("referralUrl") val referralUrl: String = "",
    @SerializedName("referralActivityFlag") val referralActivityFlag: Boolean = true,
    @SerializedName("rewardReachedLimit") val rewardReachedLimit: Boolean = false,
    @SerializedName("isSafeCap") val isSafeCap: Boolean = false,
    @SerializedName("referralRuleLink") val referralRuleLink: String? = null
) : Parcelable {

    /**
     * One entry of the tieredStep list, pairing a refereeNumber with a rewardAmount. It carries
     * its own currency, currencySign and rewardType fields rather than reading the parent's, and
     * currentReward is a per-step flag that is false when absent.
     */
    @Parcelize
    data class TieredStep(
        @SerializedName("refereeNumber") val refereeNumber: Int = 0,
        @SerializedName("rewardAmount") val rewardAmount: Double = 0.0,
        @SerializedName("currency") val currency: String = "",
        @SerializedName("currencySign") val currencySign: String = "",
        @SerializedName("rewardType") val rewardType: Int = 0,
        @SerializedName("currentReward") val currentReward: Boolean = false,
    ) : Parcelable

    /**
     * One entry of the poolStep list, shaped like TieredStep but holding an integer ranking in
     * place of the currentReward flag. Being a separate type, it cannot be placed in the
     * tieredStep list by mistake.
     */
    @Parcelize
    data class PoolStep(
        @SerializedName("refereeNumber") val refereeNumber: Int = 0,
        @SerializedName("rewardAmount") val rewardAmount: Double = 0.0,
        @SerializedName("currency") val currency: String = "",
        @SerializedName("currencySign") val currencySign: String = "",
        @SerializedName("rewardType") val rewardType: Int = 0,
        @SerializedName("ranking") val ranking: Int = 0,
    ) : Parcelable
}
