package co.evvalio.android_sdk.ui.payment_method

import androidx.compose.runtime.Immutable

import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.ui.common.amount.AmountUiState
import co.evvalio.android_sdk.ui.uikit.card.CardItemState

/**
 * Represents the complete UI state for the Payment Method Screen.
 *
 * This data class holds all the information required to render the various components
 * of the payment method selection screen, including the transaction amount, available
 * saved cards, and whether Google Pay is shown.
 *
 * It is marked as `@Immutable`, which tells the Compose runtime that instances of
 * this class will not change after they are created.
 *
 * @property amount The amount to be displayed.
 * @property currency The currency of the payment.
 * @property merchantId The merchant identifier.
 * @property showGooglePay Whether the Google Pay option is shown.
 * @property googlePlayAllowedMethods The allowed Google Pay payment methods.
 * @property cards A list of view state objects for each saved card.
 * @property isLoading Whether the screen is loading.
 * @property isPaymentComplete Whether the payment has completed.
 * @property showInstantBankTransfer Whether the instant bank transfer option is shown.
 */
@Immutable
internal data class PaymentMethodUiState(
    val amount: AmountUiState,
    val currency: Currency,
    val merchantId: String,
    val showGooglePay: Boolean,
    val googlePlayAllowedMethods: String,
    val cards: List<CardItemState>,
    val isLoading: Boolean,
    val isPaymentComplete: Boolean,
    val showInstantBankTransfer: Boolean = true,
)
