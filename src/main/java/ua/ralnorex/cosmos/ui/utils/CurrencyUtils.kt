package ua.ralnorex.cosmos.ui.utils

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.mobtr.api.LongDecimal

/**
 * Safely formats a numeric amount into a currency string using the given [currencyFormatPattern] rules.
 *
 * This function attempts to format the given [value] using [ValueFormatUtils.appendCurrencySymbol].
 * If an exception occurs during formatting, a safe fallback
 * of `"--"` is returned to avoid crashes and ensure stable UI behavior.
 *
 * @param value The numeric value to format.
 * @param currencyFormatPattern The currency format pattern to apply.
 * @param isPositiveSignVisible Whether to include a '+' sign for positive values.
 * @return A properly formatted currency string or a fallback string `"--"` if formatting fails.
 */
fun formatCurrencySafely(
    value: Double,
    currencyFormatPattern: String,
    isPositiveSignVisible: Boolean = false
): String {
    // Any Exception from the formatter yields "--" instead of propagating.
    return try {
        ValueFormatUtils.appendCurrencySymbol(
            value,
            currencyFormatPattern,
            isPositiveSignVisible
        )
    } catch (e: Exception) {
        "--"
    }
}

/**
 * Formats a value into a string using the account's currency format.
 *
 * This utility wraps [ValueFormatUtils.formatCurrency] and provides a clean way to display
 * account balance, equity, margin, etc., using the account's currency format pattern and ',' as separator.
 *
 * @param value The raw value to format.
 * @param account The [AccountTO] object containing the currency format pattern.
 * @param truncationLimit The truncation limit passed to the formatter.
 * @return A formatted string representing the value according to the account's currency settings.
 */
fun formatBalance(value: Long, account: AccountTO, truncationLimit: Long): String {
    // The separator is always ',', whatever the device locale.
    return ValueFormatUtils.formatCurrency(
        value,
        truncationLimit,
        account.currencyFormatPattern,
        ','
    )
}

/**
 * Formats the given value using the default currency formatting rules.
 *
 * Uses ',' as separator and applies the specified currency format pattern.
 *
 * @param value The value to format.
 * @param currencyFormatPattern The format pattern used to format currency.
 * @return A formatted currency string according to the given pattern.
 */
fun formatCurrency(value: Long, currencyFormatPattern: String): String {
    return ValueFormatUtils.formatCurrency(
        value,
        currencyFormatPattern,
        ','
    )
}

/**
 * Rounds the given value to a user-friendly fixed-point number with two decimal places.
 *
 * This is useful for displaying values like balance or equity in the UI in a readable format.
 *
 * @param value The raw value to round.
 * @return A [Double] representing the rounded amount, or 0.0 in case of error.
 */
fun toRoundedAmount(value: Long): Double {
    return try {
        ValueFormatUtils.formatCurrencyNumber(value, 2)
    } catch (e: Exception) {
        // On failure 0.0 is returned, which formatSignedCurrency treats as not positive, so no '+'
        // is added.
        0.0
    }
}

fun formatSignedCurrency(value: Long, currencyFormatPattern: String): String {
    val formattedValue = ValueFormatUtils.formatCurrency(
        value,
        currencyFormatPattern,
        ','
    )
    // '+' is added only when the value rounded to two decimals is above zero, so an amount that
    // rounds to 0.00 gets no sign. The "—" placeholder is also left unsigned; it is a different
    // string from "--".
    return if (!(0.0 >= toRoundedAmount(value)) && formattedValue != "—") {
        "+$formattedValue"
    } else {
        formattedValue
    }
}

fun formatMarginLevel(marginLevel: Long): String {
    // A NaN margin level, or one whose double value is exactly 10000.0, is shown as "--". Any
    // other value gets two decimals with ',' and a "%" suffix.
    return if (LongDecimal.isNaN(marginLevel) || LongDecimal.toDouble(marginLevel) == 10000.0) {
        "--"
    } else {
        ValueFormatUtils.formatLongAsDouble(marginLevel, 2, ',') + "%"
    }
}
