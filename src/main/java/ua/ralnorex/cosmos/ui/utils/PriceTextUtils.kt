/*
 * Builds price display strings by putting a number in place of the first "%priceValue%" in a
 * pattern. The Int variant prints the raw integer. The Long variants treat the value as a
 * LongDecimal and send NaN or infinite values straight to Utils.formatDecimalValue, skipping the
 * pattern. formatPrice does the number-to-text step for all Long variants.
 */
package ua.ralnorex.cosmos.ui.utils

import android.text.TextUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.mobtr.api.LongDecimal
import java.util.Locale
import ua.ralnorex.cosmos.common.logger.ErrorLogger

/**
 * Null or negative input is clamped to 0. For example, pattern "%priceValue% pts" gives "12 pts"
 * for 12 and "0 pts" for -3 or null. Without a placeholder, only the number is returned.
 */
fun formatPriceWithPattern(unscaledPrice: Int?, priceFormatPattern: String): String {
    val price = if (unscaledPrice != null && unscaledPrice >= 0) unscaledPrice else 0
    val start = priceFormatPattern.indexOf("%priceValue%")
    return if (start != -1) {
        val precedingText = priceFormatPattern.substring(0, start)
        val succeedingText = priceFormatPattern.substring(start + "%priceValue%".length)
        precedingText + price + succeedingText
    } else {
        "$price"
    }
}

fun formatSignedPriceWithPattern(
    unscaledPrice: Long,
    pipSize: Int?,
    priceFormatPattern: String
): String {
    if (LongDecimal.isNaN(unscaledPrice) || LongDecimal.isInfinite(unscaledPrice)) {
        return Utils.formatDecimalValue(unscaledPrice)
    }
    // Zero gets "+". The sign goes before the pattern's leading text, and the number is formatted
    // from the absolute value. With pattern "$%priceValue%", a negative value prints as "-$"
    // followed by its magnitude.
    val sign = if (LongDecimal.sign(unscaledPrice) < 0) "-" else "+"
    val start = priceFormatPattern.indexOf("%priceValue%")
    return if (start != -1) {
        val precedingText = priceFormatPattern.substring(0, start)
        val succedingText = priceFormatPattern.substring(start + "%priceValue%".length)
        sign + precedingText + formatPrice(LongDecimal.abs(unscaledPrice), pipSize) + succedingText
    } else {
        // A missing placeholder is logged as an error, but the caller still gets the sign and
        // number.
        ErrorLogger.logThrowable(
            IllegalArgumentException(
                "Can't format currency! Invalid currencyFormatPattern -> $priceFormatPattern " +
                    "empty -> ${TextUtils.isEmpty(priceFormatPattern)}"
            )
        )
        sign + formatPrice(LongDecimal.abs(unscaledPrice), pipSize)
    }
}

fun formatRawPriceWithPattern(
    unscaledPrice: Long,
    pipSize: Int?,
    priceFormatPattern: String
): String {
    if (LongDecimal.isNaN(unscaledPrice) || LongDecimal.isInfinite(unscaledPrice)) {
        return Utils.formatDecimalValue(unscaledPrice)
    }
    val start = priceFormatPattern.indexOf("%priceValue%")
    return if (start != -1) {
        val precedingText = priceFormatPattern.substring(0, start)
        val succedingText = priceFormatPattern.substring(start + "%priceValue%".length)
        precedingText + formatPrice(unscaledPrice, pipSize) + succedingText
    } else {
        formatPrice(unscaledPrice, pipSize)
    }
}

/**
 * pipSize is not used. The text comes only from LongDecimal.toString.
 */
fun formatPrice(unscaledPrice: Long, pipSize: Int?): String {
    if (LongDecimal.isNaN(unscaledPrice) || LongDecimal.isInfinite(unscaledPrice)) {
        return Utils.formatDecimalValue(unscaledPrice)
    }

    return LongDecimal.toString(unscaledPrice)
}

/**
 * One digit after the decimal point, e.g. `1.5` or `0.0`. Uses
 * [Locale.ENGLISH] for a stable `.` separator.
 */
fun formatRateOneDecimal(value: Double): String =
    String.format(Locale.ENGLISH, "%.1f", value).replace(",", ".")
