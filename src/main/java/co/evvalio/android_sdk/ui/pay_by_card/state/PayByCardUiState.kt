/*
 * Holds the whole render state of the pay-by-card screen: four input fields, the pay button, and
 * the save-card, loading and completion flags, all built by PayByCardConverter.
 */
package co.evvalio.android_sdk.ui.pay_by_card.state

import androidx.compose.runtime.Immutable

import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState

@Immutable
internal data class PayByCardUiState constructor(
    val cardNumber: InputTextFieldState,
    val expiryDate: InputTextFieldState,
    val cvc: InputTextFieldState,
    val cardholderName: InputTextFieldState,
    val isSaveCardChecked: Boolean,
    val button: PayButtonState,
    val isLoading: Boolean,
    val isPaymentComplete: Boolean
)
