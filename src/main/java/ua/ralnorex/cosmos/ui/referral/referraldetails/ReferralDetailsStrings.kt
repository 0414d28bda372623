/*
 * Holds the referral texts as one immutable value, each with an English default, so a caller can
 * override by name just the entries it needs. Entries containing %s are templates with one
 * placeholder to fill, for example through String.format, before display.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

/**
 * As a data class, instances holding equal texts compare equal; the four private entries can be
 * passed to the constructor but cannot be read from outside the class.
 */
data class ReferralDetailsStrings(
    val termsConditionsApply: String = "T&Cs apply",
    val referralFullyClaimed: String = "Invitation bonus has been fully claimed, keep inviting friends and share the prize pool!",
    val referralEarnUpToInvite: String = "Invite friends and earn up to %s",
    val referralInviteFriendsGetRewarded: String = "Invite your friends and get rewarded!",
    private val referralEarnUpToCompletesTasks: String = "Earn to %s each when your referee completes the tasks!",
    val refereeCompleteTheTradingRequirement: String = "Referee complete the trading requirement",
    private val upToRewards: String = "Up to %s Rewards",
    val referralRewards: String = "Referral Rewards",
    val referralNewUserRewards: String = "New User Rewards",
    val referralForYou: String = "For You",
    val referralForReferee: String = "For Referee",
    val referralTheMoreTheMore: String = "The more friends you invite, the more you earn from per referee!",
    val referralCurrentReward: String = "Current Reward",
    val referralPerReferee: String = "Per Referee",
    private val referralReferralLeaderboard: String = "Referral Leaderboard",
    val referralGetRewardedEasySteps: String = "Get Rewarded in 3 Easy Steps",
    val referralShareYourCodeAndLink: String = "Share Your Code and Link",
    val referralRefereeTrades: String = "Referee Trades",
    val referralGetRewards: String = "Get Rewards",
    val referralCode: String = "Code",
    val referralLink: String = "Link",
    val referralInviteNow: String = "Invite Now",
    val bonus: String = "Bonus",
    val cash: String = "Cash",
    val referralFriendsBenefitTitle: String = "Let your friends benefit as well!",
    private val referralUpTo: String = "up to %s",
    val referralFriendsBenefitContent: String = "Your friends can also enjoy exclusive new users rewards!",
    val refereeBringFriendsTradingExperience: String = "Bring Your Friends Along for a Better Trading Experience",
    val refereeStartJourneyTogether: String = "Start the journey together"
)
