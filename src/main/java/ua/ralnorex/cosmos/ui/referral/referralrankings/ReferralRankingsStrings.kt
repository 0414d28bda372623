/*
 * Default English texts for the leaderboard screen, where referralResultsForMonth fills one %s
 * placeholder.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

data class ReferralRankingsStrings(
    val referralReferralLeaderboard: String = "Referral Leaderboard",
    val referralResultsForMonth: String = "Results for %s.",
    val referralReferrals: String = "Referrals",
    val referralRankingsRewards: String = "Rewards"
)
