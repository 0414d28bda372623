package co.evvalio.android_sdk.ui.payment_method

import androidx.compose.ui.focus.FocusRequester

/**
 * Focus requesters for form fields.
 * Used for keyboard navigation flow between fields.
 *
 * @property expiryDate Focus requester for expiry date field
 * @property cvc Focus requester for CVC field
 * @property cardholderName Focus requester for cardholder name field
 */
internal data class FormFieldFocusRequesters(
    val expiryDate: FocusRequester,
    val cvc: FocusRequester,
    val cardholderName: FocusRequester,
)
