/*
 * Holds one invitee's account and integer status, both empty or zero by default.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

data class InviteeInfo(val account: String = "", val status :Int = 0)
