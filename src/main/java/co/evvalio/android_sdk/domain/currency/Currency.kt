package co.evvalio.android_sdk.domain.currency

import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    val code: String
) {
    companion object {
        /**
         * Create the [Currency] from the given currency code, normalized to upper case.
         *
         * NOTE: Currency code is case-insensitive.
         */
        fun from(code: String): Currency {
            // For example, "eur" becomes "EUR"; the constructor itself does not normalize.
            return Currency(code.uppercase())
        }
    }
}
