/*
 * Aggregates referral totals, monthly reward groups and invitee history, with every field private
 * and defaulting to empty.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

data class MyReferralData(private val totalEarn:String = "",
                     private val monthlyRewardGroup: List<MonthlyRewardGroup> = emptyList(),
                     private val totalReferees:String = "",
                     private val qualifiedReferees:String = "",
                     private val historyInvitee:List<InviteeInfo> = emptyList())
