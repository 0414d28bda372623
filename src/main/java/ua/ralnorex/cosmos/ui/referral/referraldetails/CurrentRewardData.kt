/*
 * Immutable reward entry: amount, type and referees are strings, plus a current flag.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

data class CurrentRewardData(
    val id: Int,
    val rewardAmount: String,
    val type: String,
    val isCurrent: Boolean,
    val referees: String
)
