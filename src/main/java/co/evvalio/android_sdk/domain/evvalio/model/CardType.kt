package co.evvalio.android_sdk.domain.evvalio.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred

import co.evvalio.android_sdk.R

/**
 * Represents the type of a credit or debit card.
 *
 * This sealed class centralizes all metadata related to card types, including
 * display names, number prefixes, icons, and CVV length.
 *
 * @property paymentSystem The underlying payment system identifier.
 * @property typeName Internal normalized identifier for the card type.
 * @property iconResId Resource ID for the card's branding icon.
 * @property cardNumberLength The number of digits required for the card number.
 * @property cvcLength The number of digits required for the CVV/CVC code.
 * @property prefixes BIN prefixes used to identify the card type from a number.
 * @property displayName Human-readable name for UI presentation.
 */
@StabilityInferred(parameters = 0)
internal sealed class CardType(
    val typeName: String,
    @DrawableRes val iconResId: Int,
    val cardNumberLength: Int,
    val cvcLength: Int,
    val prefixes: List<String>,
    val displayName: String,
    val paymentSystem: PaymentSystem
) {

    @StabilityInferred(parameters = 1)
    internal data object Visa : CardType(
        typeName = "VISA",
        iconResId = R.drawable.icon_visa,
        cardNumberLength = 16,
        cvcLength = 3,
        prefixes = listOf("4"),
        displayName = "Visa",
        paymentSystem = PaymentSystem.VISA
    )

    @StabilityInferred(parameters = 1)
    internal data object Mastercard : CardType(
        typeName = "MASTERCARD",
        iconResId = R.drawable.icon_mastercard,
        cardNumberLength = 16,
        cvcLength = 3,
        prefixes = listOf("5"),
        displayName = "Mastercard",
        paymentSystem = PaymentSystem.MASTER_CARD
    )

    /**
     * Only type with a 15-digit number and a 4-digit CVC, so length checks that assume 16 and 3
     * would reject valid Amex input.
     */
    @StabilityInferred(parameters = 1)
    internal data object Amex : CardType(
        typeName = "AMEX",
        iconResId = R.drawable.icon_amex,
        cardNumberLength = 15,
        cvcLength = 4,
        prefixes = listOf("3"),
        displayName = "Amex",
        paymentSystem = PaymentSystem.AMEX
    )


    companion object {
        /**
         * Finds a [CardType] based on the BIN prefix of a card number.
         */
        fun fromCardNumber(cardNumber: String): CardType? {
            // Empty input returns null before any prefix is tested.
            if (cardNumber.isEmpty()) return null

            // Only the leading characters are compared and the first match wins, e.g. "4111" gives
            // Visa and "6011" gives null.
            return when {
                cardNumber.startsWithAny(Visa.prefixes) -> Visa
                cardNumber.startsWithAny(Mastercard.prefixes) -> Mastercard
                cardNumber.startsWithAny(Amex.prefixes) -> Amex
                else -> null
            }
        }

        /**
         * Parses a string identifier into the corresponding [CardType].
         *
         * The matching is case-insensitive and handles common variations.
         *
         * @return The matching [CardType] or null.
         */
        fun fromString(type: String): CardType? {
            // Matching uses the uppercased input with no trimming, so "visa" and "Master Card"
            // match but " visa" gives null.
            val upperType = type.uppercase()

            return when {
                upperType == Visa.typeName || upperType == "VISA" -> Visa
                upperType == Mastercard.typeName || upperType == "MASTERCARD" || upperType == "MASTER CARD" -> Mastercard
                upperType == Amex.typeName || upperType == "AMEX" || upperType == "AMERICAN EXPRESS" -> Amex
                else -> null
            }
        }

        /**
         * Exhaustive when without else: adding a PaymentSystem value fails compilation until it is
         * mapped here.
         */
        fun fromPaymentSystem(paymentSystem: PaymentSystem): CardType {
            return when (paymentSystem) {
                PaymentSystem.VISA -> Visa
                PaymentSystem.MASTER_CARD -> Mastercard
                PaymentSystem.AMEX -> Amex
            }
        }

        /**
         * An empty list yields false; an empty prefix string would match every number.
         */
        private fun String.startsWithAny(prefixes: List<String>): Boolean {
            return prefixes.any { this.startsWith(it) }
        }
    }
}
