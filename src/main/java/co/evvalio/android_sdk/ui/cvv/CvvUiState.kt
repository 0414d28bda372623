/*
 * Immutable snapshot the CVV screen renders, built by CvvConverter, with card line, amount, CVV
 * field, pay button and status flags.
 */
package co.evvalio.android_sdk.ui.cvv

import androidx.compose.runtime.Immutable
import co.evvalio.android_sdk.ui.common.amount.AmountUiState
import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState

@Immutable
data class CvvUiState(
    val cardNumber: String,
    val expiryDate: String,
    val cardIcon: PaymentIconType,
    val amount: AmountUiState,
    val cvvInput: InputTextFieldState,
    val payButton: PayButtonState,
    val isLoading: Boolean,
    val isPaymentComplete: Boolean,
    val isCardDeleted: Boolean,
    val cardToDelete: CardToDeleteUiState?
) {
    /**
     * Carries just the identifier and number of the card to delete.
     */
    data class CardToDeleteUiState(
        val id: String,
        val cardNumber: String
    )
}
