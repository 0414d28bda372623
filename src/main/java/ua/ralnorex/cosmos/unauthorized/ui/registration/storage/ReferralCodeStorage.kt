package ua.ralnorex.cosmos.unauthorized.ui.registration.storage

/**
 * Not thread safe singleton for referral code storage.
 */
object ReferralCodeStorage {

    private var referralCode = ""

    /**
     * Returns the stored referral code and clears it.
     */
    fun takeReferralCode(): String {
        // Read then reset, so each stored code is handed out at most once; later calls return the
        // empty string.
        val value = referralCode
        referralCode = ""
        return value
    }

    /**
     * Store referral code.
     * @param code code to store.
     */
    fun setReferralCode(code: String) {
        // Overwrites any earlier code that has not yet been taken.
        referralCode = code
    }

    /**
     * Clear referral code.
     */
    fun clear() {
        referralCode = ""
    }
}
