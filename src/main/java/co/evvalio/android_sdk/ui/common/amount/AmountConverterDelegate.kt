/*
 * Turns a domain amount into display state, keeping the value string unchanged and replacing the
 * currency code with its symbol.
 */
package co.evvalio.android_sdk.ui.common.amount

import co.evvalio.android_sdk.domain.currency.AmountDo
import java.util.Currency
import javax.inject.Inject

class AmountConverterDelegate @Inject constructor() {

    /**
     * The code is uppercased before lookup; an unknown code throws IllegalArgumentException, and
     * the uppercased code is shown instead, so "xyz" is displayed as "XYZ".
     */
    private fun getCurrencySymbol(currencyCode: String): String {
        return try {
            Currency.getInstance(currencyCode.uppercase()).symbol
        } catch (_: IllegalArgumentException) {
            // Fallback if currency code is invalid or not supported by Java
            currencyCode.uppercase()
        }
    }

    fun getAmount(amount: AmountDo): AmountUiState {
        val currencySymbol = getCurrencySymbol(amount.currency.code)

        return AmountUiState(
            value = amount.value,
            currency = currencySymbol
        )
    }
}
