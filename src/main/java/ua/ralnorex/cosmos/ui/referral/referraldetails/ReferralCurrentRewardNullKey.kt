package ua.ralnorex.cosmos.ui.referral.referraldetails

// Default key selector for the current reward list: every item gets a null key.
object ReferralCurrentRewardNullKey : Function1<Any?, Nothing?> {
    /**
     * Ignores its argument; every item, null included, maps to a null key.
     */
    override fun invoke(p1: Any?) = null
}
