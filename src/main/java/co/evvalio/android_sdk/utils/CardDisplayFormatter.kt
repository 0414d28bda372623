package co.evvalio.android_sdk.utils

import co.evvalio.android_sdk.domain.evvalio.model.CardType

/**
 * Formats card display information consistently across the app
 */
object CardDisplayFormatter {

    /**
     * Formats card brand and last 4 digits in a consistent way
     * @param cardNumber The full card number or masked number
     * @param providedBrand Optional brand string (e.g., "VISA", "MASTERCARD")
     * @return Formatted string like "Visa *****1234"
     */
    fun formatBrandAndMask(
        cardNumber: String,
        providedBrand: String? = null
    ): String {
        // Extract last 4 digits
        val last4 = cardNumber.takeIf { it.length >= 4 }?.takeLast(4) ?: cardNumber

        // Get the display name for the brand
        val brandName = providedBrand?.let { getDisplayName(it) }
            ?: CardType.fromCardNumber(cardNumber)?.displayName
            ?: "Card"

        // Format as "Brand *****Last4"
        return "$brandName *****$last4"
    }

    /**
     * Converts a card type string to proper display name
     */
    fun getDisplayName(type: String): String {
        // First try to get from CardType enum
        CardType.fromString(type)?.let { return it.displayName }

        // Otherwise, capitalize first letter for display
        return type.lowercase().replaceFirstChar { it.uppercase() }
    }
}
