package co.evvalio.android_sdk.ui.payment_method

import androidx.compose.runtime.State
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState

/**
 * State holder for the inline card form.
 *
 * @property uiState State reference for card form UI data
 * @property focusRequesters Focus requesters for field navigation
 * @property cardNumberCallbacks Event callbacks for card number field
 * @property expiryDateCallbacks Event callbacks for expiry date field
 * @property cvcCallbacks Event callbacks for CVC field
 * @property cardholderCallbacks Event callbacks for cardholder name field
 * @property onSaveCardCheckedChange Called when save card checkbox is toggled
 * @property onPayButtonClick Called when pay button is clicked
 */
internal data class InlineCardFormState(
    val uiState: State<PayByCardUiState>,
    val focusRequesters: FormFieldFocusRequesters,
    val cardNumberCallbacks: FormFieldCallbacks,
    val expiryDateCallbacks: FormFieldCallbacks,
    val cvcCallbacks: FormFieldCallbacks,
    val cardholderCallbacks: FormFieldCallbacks,
    val onSaveCardCheckedChange: (Boolean) -> Unit,
    val onPayButtonClick: () -> Unit,
)
