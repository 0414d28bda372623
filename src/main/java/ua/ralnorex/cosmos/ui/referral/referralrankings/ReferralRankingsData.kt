/*
 * Declares an empty class with no state or behavior.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

class ReferralRankingsData {

}
