/*
 * String helpers for case-insensitive comparison, masking, URL checks, JSON request bodies and
 * card expiry values.
 */
package ua.gartevan.cosmos.utils

import android.util.Patterns
import android.webkit.URLUtil
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

infix fun String.equalsIgnoreCase(other: String): Boolean = this.equals(other, ignoreCase = true)

fun String?.isTrue(ignoreCase: Boolean = false): Boolean = this != null && this.equals("true", ignoreCase)

fun String?.isMasked(): Boolean = this?.contains("****") == true

/**
 * Only true when both URLUtil and the WEB_URL pattern accept the whole string.
 */
fun String?.isValidWebUrl(): Boolean = this != null && URLUtil.isValidUrl(this) && Patterns.WEB_URL.matcher(this).matches()

fun String.toJsonRequestBody(): RequestBody {
    val mediaType = "application/json; charset=utf-8".toMediaType()
    return toRequestBody(mediaType)
}

fun isExpired(
    expirationYear: String?,
    expirationMonth: String?,
): Boolean {
    if (expirationYear == null || expirationMonth == null) return true

    val currentCalendar = Calendar.getInstance()
    val currentYear = currentCalendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
    val currentMonth = currentCalendar.get(Calendar.MONTH) + 1

    // toInt throws NumberFormatException on non-numeric input; only null is handled above.
    val expYear = expirationYear.toInt()
    val expMonth = expirationMonth.toInt()

    return when {
        currentYear < expYear -> true
        currentYear == expYear && currentMonth <= expMonth -> true
        else -> false
    }
}

/**
 * Example: "2027" gives "27", "7" stays "7", and null gives "".
 */
fun String?.takeLastTwo(): String {
    if (this == null) return ""

    if (this.length <= 2) return this
    return this.substring(startIndex = this.length - 2)
}

fun formatExpiry(
    expirationYear: String?,
    expirationMonth: String?,
): String? {
    if (expirationYear == null || expirationMonth == null) return null
    val year = expirationYear.takeLastTwo()

    // The month is not padded: ("2027", "5") gives "527", ("2027", "05") gives "0527".
    return expirationMonth + year
}

/**
 * Example: "1234567890" gives "****7890", which isMasked recognises; four or fewer characters come
 * back unmasked.
 */
fun String.maskAllButLast4(): String {
    if (this.length <= 4) return this
    return "****" + substring(this.length - 4)
}

fun SocialNetworkTypeEnum.socialNetworkName() =
    when (this) {
        SocialNetworkTypeEnum.UNDEFINED -> "UNDEFINED"
        SocialNetworkTypeEnum.FACEBOOK -> "FACEBOOK"
        SocialNetworkTypeEnum.GOOGLE -> "GOOGLE"
        SocialNetworkTypeEnum.LINKEDIN -> "LINKEDIN"
        SocialNetworkTypeEnum.APPLE -> "APPLE"
        SocialNetworkTypeEnum.FACEBOOK_LIMITED -> "FACEBOOK_LIMITED"
        else -> ""
    }

/**
 * Every comma is replaced, so "1,234,5" becomes "1.234.5".
 */
fun String.normalizeDecimal(): String = this.replace(",", ".")
