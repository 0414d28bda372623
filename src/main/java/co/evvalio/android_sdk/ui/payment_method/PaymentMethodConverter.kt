/*
 * Turns the presentation state of the payment method screen into the UI state it renders. map
 * copies merchant data and feature flags across unchanged, formats the amount through the injected
 * delegate, and builds one card item per saved card through getCardItem. Loading comes from a
 * counter, so a loadingCount of 2 or 1 shows loading and only 0 hides it.
 */
package co.evvalio.android_sdk.ui.payment_method

import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodCardState
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodState
import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate
import co.evvalio.android_sdk.ui.uikit.card.CardItemState
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType
import co.evvalio.android_sdk.utils.CardDisplayFormatter
import javax.inject.Inject

/**
 * Converter for transforming presentation state to UI state.
 *
 * Uses injected delegates for formatting.
 */
internal class PaymentMethodConverter
@Inject
constructor(
    private val amountDelegate: AmountConverterDelegate,
) {
    /**
     * Converts PaymentMethodState to PaymentMethodUiState.
     */
    fun map(state: PaymentMethodState): PaymentMethodUiState =
        PaymentMethodUiState(
            amount = amountDelegate.getAmount(state.amount),
            currency = state.amount.currency,
            merchantId = state.merchantId,
            showGooglePay = state.canUseGooglePay,
            googlePlayAllowedMethods = state.googlePlayAllowedMethods,
            cards = state.cards.map { getCardItem(it) },
            isLoading = state.loadingCount != 0,
            isPaymentComplete = state.isPaymentComplete,
            showInstantBankTransfer = state.showInstantBankTransfer,
        )

    // The title comes from the formatter and the subtitle is the stored expiry string as is. The
    // icon is picked from the type detected in the card number, and a number with no detected type
    // falls back to the Visa icon.
    private fun getCardItem(cardState: PaymentMethodCardState): CardItemState =
        CardItemState(
            id = cardState.id,
            title = CardDisplayFormatter.formatBrandAndMask(cardState.number),
            subtitle = cardState.expires,
            icon =
                CardType.fromCardNumber(cardState.number)?.let { type ->
                    // Card types are matched by their icon resource
                    when (type.iconResId) {
                        // Types are told apart by icon resource, so any other detected type also
                        // gets the Visa icon through the else branch.
                        CardType.Visa.iconResId -> PaymentIconType.VISA
                        CardType.Mastercard.iconResId -> PaymentIconType.MASTERCARD
                        CardType.Amex.iconResId -> PaymentIconType.AMEX
                        else -> PaymentIconType.VISA
                    }
                } ?: PaymentIconType.VISA, // Fallback to Visa icon
        )

    companion object
}
