package co.evvalio.android_sdk.utils

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Parses and formats card expiry dates. An expiry date is the first day of its month.
 */
class DateFormatter @Inject constructor() {

    enum class CardFormat(val pattern: String) {
        CARD_EXPIRY_MONTH("MM"),
        CARD_EXPIRY_YEAR_FULL("yyyy"),
        CARD_EXPIRY_DATE("MM/yy"),
    }

    /**
     * Parses the expiry date as typed in the card form: four digits, month then year ("0527").
     *
     * @throws java.time.format.DateTimeParseException when the text is not such a date.
     */
    fun parseCardExpirationDate(cardExpirationDate: String): LocalDate =
        YearMonth.parse(cardExpirationDate, DateTimeFormatter.ofPattern(INPUT_PATTERN)).atDay(1)

    /**
     * Builds the expiry date of a saved card from its month and its two- or four-digit year.
     */
    fun parseCardExpirationDate(expirationMonth: String, expirationYear: String): LocalDate {
        val year = expirationYear.toInt()
        return LocalDate.of(if (year < 100) 2000 + year else year, expirationMonth.toInt(), 1)
    }

    fun formatCard(date: LocalDate, format: CardFormat): String =
        date.format(DateTimeFormatter.ofPattern(format.pattern))

    private companion object {
        const val INPUT_PATTERN = "MMyy"
    }
}
