/*
 * Value holder pairing a ranking number with reward amount, type and place strings.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

data class ReferralTopThreeData(
    val ranking: Int,
    val rewardAmount: String,
    val type: String,
    val place: String
)
