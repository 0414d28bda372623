package ua.ralnorex.cosmos.ui.utils

import android.text.TextUtils

import androidx.annotation.StringRes

import com.fenvetro.dxmarket.client.DXMarketApplication

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Checks whether two collections contain the same elements in the same order
// First, verifies they have the same size
// Then, compares corresponding elements pairwise
// Returns true only if all paired elements are equal
fun Collection<*>.hasSameElements(other: Collection<*>): Boolean {
    // Same instance: equal without iterating.
    return if (this === other) {
        true
    } else if (size != other.size) {
        false
    } else {
        // Pairs follow each collection's iteration order. The sizes are already equal, so zip
        // covers every element.
        !asSequence().zip(other.asSequence()).map { (first, second) -> first == second }.contains(false)
    }
}

/**
 * A new SimpleDateFormat is built per call, and the default locale is read at call time.
 */
fun Date.formatDate(format: String, locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(format, locale).format(this)

/**
 * Formats a [Double] value to a string with two decimal places,
 * using only the decimal digits that contain non-zero values.
 *
 * Example:
 *   1234.5600 → "1,234.56"  
 *   1234.5000 → "1,234.5"
 */
fun Double.formatDecimal(): String {
    val pattern = "#,##0.##"
    // The grouping and decimal separators follow the default locale, so the ',' and '.' in the
    // examples hold only for locales that use them.
    val formatter = DecimalFormat(pattern)
    // Going through toString rounds the shortest decimal form: 2.675 becomes 2.68, not the 2.67
    // that the binary value would give. NaN or infinite values throw NumberFormatException here.
    val bigDecimal = BigDecimal(this.toString())
    return formatter.format(bigDecimal.setScale(2, RoundingMode.HALF_UP))
}

/**
 * Converts a nullable [Double] to a formatted [String] with two decimal places.
 * Uses the English locale to ensure the decimal separator is always a period.
 * If the value is null, defaults to 0.0.
 *
 * Example:
 * null -> 0.00
 */
fun Double?.formatTwoDecimals(): String {
    // The ',' flag adds grouping: 1234.5 gives "1,234.50".
    return String.format(Locale.ENGLISH, "%,.2f", this ?: 0.0)
}

/**
 * Formats a [BigDecimal] by removing trailing zeros from its fractional part,
 * and formats it using the English locale with the minimal number of decimal digits.
 *
 * This function:
 * - Strips trailing zeros from the [BigDecimal]
 * - Detects how many decimal places remain (its scale)
 * - Formats the number using [formatNumber] with consistent min/max digits
 *
 * Useful for showing clean numeric values while avoiding unnecessary decimal digits.
 *
 * Examples:
 * ```
 * BigDecimal("3.140000").formatWithMinimalDigits() // "3.14"
 * BigDecimal("3.000").formatWithMinimalDigits()    // "3"
 * BigDecimal("1234.5600").formatWithMinimalDigits() // "1,234.56"
 * ```
 *
 * @return A clean English-localized string representing the number with only necessary decimal digits.
 */
fun BigDecimal.formatWithMinimalDigits(): String {
    // For 100 the stripped scale is -2, which NumberFormat clamps to 0, giving "100".
    val scale = this.stripTrailingZeros().scale()
    return this.formatNumber(
        locale = Locale.ENGLISH,
        minFractionDigits = scale,
        maxFractionDigits = scale
    )
}

fun DXMarketApplication.getLocalizedText(@StringRes resId: Int): String {
    return localizationManager.getText(resId)
}

fun Double?.isNotNullAndNotZero(): Boolean {
    return this != null && this != 0.0
}

/**
 * Null, NaN and infinite values return defaultValue. For example, 2.50 gives "2.5", and 100.0
 * gives "100" rather than "1E+2".
 */
fun Double?.roundToPlainString(
    scale: Int = 2,
    defaultValue: String = ""
): String {
    if (this == null) return defaultValue
    var result = defaultValue
    try {
        result = BigDecimal(this.toString())
            .setScale(scale, RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toPlainString()
    } catch (_: Exception) {
    }
    return result
}

fun String?.roundNumericString(
    scale: Int = 2,
    defaultValue: String = ""
): String {
    // Null or empty input returns defaultValue. A non-numeric string is returned unchanged, not
    // replaced by defaultValue.
    if (TextUtils.isEmpty(this)) return defaultValue
    var result = this ?: return defaultValue
    try {
        result = BigDecimal(result)
            .setScale(scale, RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toPlainString()
    } catch (_: Exception) {
    }
    return result
}

/**
 * Formats a [BigDecimal] value into a localized numeric string
 * with a fixed number of minimum and maximum fractional digits.
 *
 * By default, numbers are formatted using the English locale,
 * ensuring the decimal separator is a period (`.`) and the
 * thousands separator is `,`.
 *
 * Examples:
 * ```
 * BigDecimal("1234.5").formatNumber() // "1,234.50"
 * BigDecimal("3").formatNumber(minFractionDigits = 0, maxFractionDigits = 2) // "3"
 * BigDecimal("12.3456").formatNumber(maxFractionDigits = 4) // "12.3456"
 * ```
 *
 * This function is useful for consistent numeric display
 * across different locales, particularly for trading or financial
 * applications where a neutral numeric format is preferred.
 *
 * @param locale The [Locale] used for formatting. Defaults to [Locale.ENGLISH] to enforce `.` as the decimal separator.
 * @param minFractionDigits The minimum number of fractional digits to show. Defaults to `2`.
 * @param maxFractionDigits The maximum number of fractional digits to show. Defaults to `2`.
 * @return A [String] representation of the number formatted according to the given locale and fraction digit settings.
 */
fun BigDecimal.formatNumber(
    locale: Locale = Locale.ENGLISH,
    minFractionDigits: Int = 2,
    maxFractionDigits: Int = 2
): String {
    // NumberFormat rounds HALF_EVEN by default: 2.345 with two digits gives "2.34", unlike the
    // HALF_UP helpers above.
    val format = NumberFormat.getInstance(locale)
        .apply {
            this.minimumFractionDigits = minFractionDigits
            this.maximumFractionDigits = maxFractionDigits
        }
    return format.format(this)
}
