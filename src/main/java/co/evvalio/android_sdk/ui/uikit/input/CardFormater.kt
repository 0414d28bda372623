/*
 * Cleans raw card-field input as the user types by dropping disallowed characters and cutting the
 * result to the length expected for the card type. Card number and CVC lengths come from CardType,
 * with defaults of 16 and 3 when no type matches.
 */
package co.evvalio.android_sdk.ui.uikit.input

import co.evvalio.android_sdk.domain.evvalio.model.CardType

import com.ibm.icu.text.Transliterator

import javax.inject.Inject

class CardFormater @Inject constructor() {
    /**
     * Latin-ASCII converts accented Latin letters to plain ASCII, for example "é" to "e", before
     * filtering, so those letters are kept instead of removed.
     */
    private val transliterator = Transliterator.getInstance("Latin-ASCII")

    private fun filterCardholderName(input: String): String {
        val simplified = transliterator.transliterate(input)
        return buildString {
            for (char in simplified) {
                // Keeps ASCII letters, whitespace, hyphens, apostrophes and periods, and drops
                // every other character.
                if (char.toString().matches(Regex("[a-zA-Z\\s\\-'.]"))) {
                    append(char)
                }
            }
        }
    }

    private fun filterDigits(value: String): String = buildString {
        for (char in value) if (char.isDigit()) append(char)
    }

    fun formatCardholderName(name: String): String = filterCardholderName(name)
    fun formatCardNumber(cardNumber: String): String {
        // The card type is detected from the unfiltered input. An unrecognised number is limited
        // to 16 digits.
        val expectedLength = CardType.fromCardNumber(cardNumber)?.cardNumberLength ?: 16
        return filterDigits(cardNumber).take(expectedLength)
    }

    fun formatCvc(cvc: String, cardType: String?): String {
        val expectedLength = cardType?.let { CardType.fromString(it) }?.cvcLength ?: 3
        return filterDigits(cvc).take(expectedLength)
    }

    fun formatExpireDate(expireDate: String): String {
        // Four digits is the length that CardValidator.validateExpiryDate requires.
        return filterDigits(expireDate).take(4)
    }

    companion object
}
