package co.evvalio.android_sdk.ui.payment_method

/**
 * Callbacks for alternative payment methods (Google Pay, Instant Bank Transfer).
 *
 * @property onGooglePayClick Called when Google Pay is selected
 * @property onInstantBankTransferClick Called when Instant Bank Transfer is selected
 */
internal data class AlternativePaymentCallbacks(
    val onGooglePayClick: () -> Unit,
    val onInstantBankTransferClick: () -> Unit,
)
