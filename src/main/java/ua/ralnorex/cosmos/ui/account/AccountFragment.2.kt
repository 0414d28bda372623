package ua.ralnorex.cosmos.ui.account

import android.text.TextUtils
import ua.gartevan.cosmos.data.repositories.AccountRepository

/**
 * Names are joined with a space and then trimmed, so one blank part leaves no stray leading or
 * trailing space.
 */
fun getDisplayName(accountRepository: AccountRepository): String? {
    val userInfo = accountRepository.userInfo
    val userData = userInfo.userData

    val fn = userData.firstName
    val sn = userData.lastName

    // Missing or placeholder names fall back to the email, or the phone when no email is set
    return if (TextUtils.isEmpty(fn) && TextUtils.isEmpty(sn)
        || (fn == "TRADER") || (sn == "TRADER")
    ) {
        val phone = userData.phone
        val email = userData.email
        // Only an empty email falls through to the phone. The phone itself is not checked.
        if (email.isEmpty()) phone else email
    } else {
        "$fn $sn".trim()
    }
}
