/*
 * Carries the reward, code, url and isSafeCap values that ReferralDetailsViewModel stores.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

data class ReferralInfo(
    val reward: String,
    val code: String,
    val url: String,
    val isSafeCap: Boolean
)
