/*
 * Declares no navigation actions, and its constructor cannot be called from outside.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

class ReferralRankingsFragmentDirections private constructor() {
    companion object
}
