/*
 * Maps a typed card number to a brand and then to an icon resource, by stripping non-digits and
 * testing the brand patterns one by one.
 */
@file:JvmName("CreditCardTypeKt")

package ua.ralnorex.cosmos.ui.payment.credit.uitls

import com.ralmetro.android.R

fun getCardIconResource(cardNumber: String): Int {
    val gag = if (cardNumber.isBlank()) null else cardNumber
    if (gag == null) return 0
    return when (detectCardType(gag)) {
        CreditCardType.VISA -> R.drawable.Bd
        CreditCardType.MASTERCARD -> R.drawable.Ad
        else -> 0
    }
}

fun detectCardType(fullCardNumber: String): CreditCardType {
    val cleaned = fullCardNumber.replace("[^0-9]".toRegex(), "")
    if (cleaned.isEmpty()) {
        return CreditCardType.UNKNOWN
    }
    // UNKNOWN is skipped because its empty pattern matches any string; it is returned only after
    // no brand fits.
    for (type in CreditCardType.values()) {
        if (type != CreditCardType.UNKNOWN && type.matches(cleaned)) {
            return type
        }
    }
    return CreditCardType.UNKNOWN
}
