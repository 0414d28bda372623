/*
 * Immutable value holding the referral details fields, with a default for every property so a bare
 * constructor call is usable. All properties are val, so changes need copy().
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import androidx.compose.ui.text.AnnotatedString

/**
 * Styled properties default to an empty AnnotatedString and two texts default to fixed English
 * copy. Only referralActivityFlag defaults to true.
 */
data class ReferralDetailsFields(
    val doublePoolReward: Double = 0.0,
    val upToBonusOrCash: AnnotatedString = AnnotatedString(""),
    val upToRewards: AnnotatedString = AnnotatedString(""),
    val depositAmount: String = "Referee deposit $500 or more.",
    val totalPoolReward: AnnotatedString = AnnotatedString(""),
    val completeTask: AnnotatedString = AnnotatedString(""),
    val friendsBenefit: AnnotatedString = AnnotatedString(""),
    val rewardsTop: String = "Top 3 Referrers Share the Rewards!",
    val referralActivityFlag: Boolean = true,
    val rewardReachedLimit: Boolean = false,
    val isSafeCap: Boolean = false,
    val referralRuleLink: String = "",
)
