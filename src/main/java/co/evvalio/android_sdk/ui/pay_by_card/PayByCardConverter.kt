/*
 * Turns the presentation-layer PayByCardState into the PayByCardUiState that the pay-by-card
 * screen renders. invoke is the single entry point and calls one private builder per field. Each
 * builder copies values and error flags from the state and adds fixed string resources, masks and
 * keyboard settings. The card-number and CVC builders both derive a CardType from the detected
 * payment system, so their length limits, placeholder and icons follow the card brand. The only
 * stored dependency is the injected amount delegate, so the same instance can convert each new
 * state.
 */
package co.evvalio.android_sdk.ui.pay_by_card

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.domain.evvalio.model.PaymentSystem
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardState
import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState
import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType
import co.evvalio.android_sdk.ui.uikit.input.CreditCardMask
import co.evvalio.android_sdk.ui.uikit.input.CvcMask
import co.evvalio.android_sdk.ui.uikit.input.ExpiryDateMask
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState.InputState

import javax.inject.Inject

/**
 * Holds no per-screen data beyond the amount delegate, so converting the same state twice yields
 * equal results.
 */
@StabilityInferred(parameters = 1)
internal class PayByCardConverter @Inject constructor(
    private val amountDelegate: AmountConverterDelegate
) {
    /**
     * The button shows the amount formatted by the delegate and is enabled only while the state
     * reports it is ready to pay.
     */
    private fun getButtonState(state: PayByCardState): PayButtonState {
        return PayButtonState(
            amount = amountDelegate.getAmount(state.amount),
            isEnable = state.isReadyToPay,
        )
    }

    private fun getCarNumber(state: PayByCardState): InputTextFieldState {
        // cardType stays null until a payment system has been detected from the entered digits.
        val cardType = state.cardNumber.paymentSystem?.let { CardType.fromPaymentSystem(it) }
        // With no detected brand the limit falls back to 16; once a brand is known, that brand's
        // own length from CardType is used.
        val cardNumberLength = cardType?.cardNumberLength ?: 16
        val isAmex = (cardType == CardType.Amex)

        // The mask lambda captures isCcnInputConfirmed and isAmex as they are at conversion time,
        // so a new state must be converted for the mask to change.
        return InputTextFieldState(
            inputState = InputState(
                value = state.cardNumber.field.value,
                maxLength = cardNumberLength,
                mask = { CreditCardMask(state.isCcnInputConfirmed, isAmex) },
                isError = state.cardNumber.field.isError,
                isErrorMessageVisible = state.cardNumber.field.isErrorMessageVisible,
                placeholder = R.string.input_card_number_placeholder,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                imeAction = ImeAction.Next,
                images = getPaymentSystemIcons(state.cardNumber.paymentSystem)
            ),
            errorMessage = R.string.error_card_number_not_valid,
            titleMessage = R.string.input_card_number_title
        )
    }

    /**
     * No maxLength, mask or keyboard type is set here, so the InputState defaults apply; this is
     * the only field that uses ImeAction.Done.
     */
    private fun getCardholderName(state: PayByCardState): InputTextFieldState {
        val input = state.cardholderName
        return InputTextFieldState(
            InputState(
                value = input.value,
                isError = input.isError,
                isErrorMessageVisible = input.isErrorMessageVisible,
                placeholder = R.string.input_card_cardholder_placeholder,
                imeAction = ImeAction.Done
            ),
            errorMessage = R.string.error_cardholder_name_required,
            titleMessage = R.string.input_card_cardholder_title
        )
    }

    private fun getCvc(state: PayByCardState): InputTextFieldState {
        val cardType = state.cardNumber.paymentSystem?.let { CardType.fromPaymentSystem(it) }
        // As with the card number, an unknown brand falls back to a default, here 3 digits.
        val cvcLength = cardType?.cvcLength ?: 3
        // Only Amex gets its own placeholder; every other brand, and an undetected one, uses the
        // standard placeholder.
        val placeholderResId = if (cardType == CardType.Amex) R.string.input_card_cvc_placeholder_amex else R.string.input_card_cvc_placeholder


        return InputTextFieldState(
            inputState = InputState(
                value = state.cvc.value,
                maxLength = cvcLength,
                mask = { CvcMask() },
                isError = state.cvc.isError,
                isErrorMessageVisible = state.cvc.isErrorMessageVisible,
                placeholder = placeholderResId,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                imeAction = ImeAction.Next,
                images = listOf(PaymentIconType.CVC),
            ),
            errorMessage = R.string.error_cvc_not_valid,
            titleMessage = R.string.input_card_cvc_title
        )
    }

    /**
     * The length limit is a fixed 4 characters, whatever the card brand.
     */
    private fun getExpiryDate(state: PayByCardState): InputTextFieldState {
        return InputTextFieldState(
            InputState(
                value = state.expiryDate.value,
                maxLength = 4,
                mask = { ExpiryDateMask() },
                isError = state.expiryDate.isError,
                isErrorMessageVisible = state.expiryDate.isErrorMessageVisible,
                placeholder = R.string.input_card_expiry_date_placeholder,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                imeAction = ImeAction.Next
            ),
            errorMessage = R.string.error_expiry_date_not_valid,
            titleMessage = R.string.input_card_expiry_date_title
        )
    }

    /**
     * Before detection all three brand icons are shown; after detection only the matching one is
     * shown. The when has no else branch, so any new PaymentSystem value must be handled here
     * before the code compiles.
     */
    private fun getPaymentSystemIcons(paymentSystem: PaymentSystem?): List<PaymentIconType> {
        return when (paymentSystem) {
            null -> listOf(PaymentIconType.VISA, PaymentIconType.MASTERCARD, PaymentIconType.AMEX)
            PaymentSystem.VISA -> listOf(PaymentIconType.VISA)
            PaymentSystem.MASTER_CARD -> listOf(PaymentIconType.MASTERCARD)
            PaymentSystem.AMEX -> listOf(PaymentIconType.AMEX)
        }
    }

    /**
     * Each builder reads only from the state, so the order of these calls does not change the
     * result.
     */
    operator fun invoke(state: PayByCardState): PayByCardUiState {
        return PayByCardUiState(
            cardNumber = getCarNumber(state),
            expiryDate = getExpiryDate(state),
            cvc = getCvc(state),
            cardholderName = getCardholderName(state),
            button = getButtonState(state),
            isSaveCardChecked = state.shouldSaveCard,
            isLoading = state.isLoading,
            isPaymentComplete = state.isPaymentComplete
        )
    }

    companion object
}
