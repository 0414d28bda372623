/*
 * Checks finished card-field values and returns a Boolean for each. The card number must contain
 * only digits, pass the Luhn checksum and match its card type's length. The expiry date must be
 * four digits and not before the current month. The CVC must be digits of the length for its type.
 */
package co.evvalio.android_sdk.ui.uikit.input

import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.utils.DateFormatter

import java.time.LocalDate
import java.time.format.DateTimeParseException

import javax.inject.Inject

class CardValidator @Inject constructor(
    private val dateFormatter: DateFormatter
) {

    private fun isAllDigits(value: String): Boolean = value.all { it.isDigit() }

    /**
     * Any parse failure counts as invalid, not as an error passed to the caller.
     */
    private fun isDateGreaterThanCurrent(expDate: String): Boolean {
        return try {
            val parsedDate = dateFormatter.parseCardExpirationDate(expDate)
            val currentDate = LocalDate.now()

            // The parsed date's day may be earlier than today, so a card that expires this month
            // would fail isAfter alone.
            val isSameMonthAndYear = parsedDate.month == currentDate.month && parsedDate.year == currentDate.year
            val isAfter = parsedDate.isAfter(currentDate)

            isAfter || isSameMonthAndYear
        } catch (_: DateTimeParseException) {
            false
        }
    }

    /**
     * Starting at the second-to-last digit, every other digit is doubled, moving left. A doubled
     * value above 9 becomes its digit sum: 8 doubles to 16, which becomes 16 % 10 + 1 = 7. For
     * "59", 5 becomes 10, then 1, and 1 + 9 = 10, so the number is valid. An empty string sums to
     * 0 and passes.
     */
    private fun isValidByLuhnAlgorithm(value: String): Boolean {
        val digits = value.map { Character.getNumericValue(it) }.toMutableList()
        for (i in (digits.size - 2 downTo 0 step 2)) {
            val doubled = digits[i] * 2
            digits[i] = if (doubled > 9) doubled % 10 + 1 else doubled
        }
        return digits.sum() % 10 == 0
    }

    private fun isValidLength(value: String, validLength: Int): Boolean = value.length == validLength


    fun validateCardNumber(cardNumber: String): Boolean {
        val expectedLength = CardType.fromCardNumber(cardNumber)?.cardNumberLength ?: 16
        // Because && short-circuits, the Luhn check only runs on all-digit strings. The length
        // check also rejects the empty string that the Luhn check accepts.
        return isAllDigits(cardNumber) && isValidByLuhnAlgorithm(cardNumber) && cardNumber.length == expectedLength
    }

    fun validateExpiryDate(expiryDate: String): Boolean {
        return isAllDigits(expiryDate) && isValidLength(expiryDate, 4) && isDateGreaterThanCurrent(expiryDate)
    }

    /**
     * When cardType is null or unrecognised, a three-digit CVC is expected.
     */
    fun validateCvc(cvc: String, cardType: String? = null): Boolean {
        val expectedLength = cardType?.let { CardType.fromString(it) }?.cvcLength ?: 3
        return isAllDigits(cvc) && cvc.length == expectedLength
    }

    companion object
}
