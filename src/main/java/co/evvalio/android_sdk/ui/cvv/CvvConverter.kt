/*
 * Maps the CVV screen's presentation state into immutable UI state for Compose. map parses the
 * card type string once and passes the result to both the icon choice and the CVV field builder.
 * The amount goes through AmountConverterDelegate twice, once for the summary and once for the pay
 * button. The CVV validity flag drives both the field's error display and whether the pay button
 * is enabled.
 */
package co.evvalio.android_sdk.ui.cvv

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.presentation.cvv.CvvState
import co.evvalio.android_sdk.ui.common.amount.AmountConverterDelegate
import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType
import co.evvalio.android_sdk.ui.uikit.input.CvcMask
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState
import co.evvalio.android_sdk.utils.CardDisplayFormatter
import javax.inject.Inject

internal class CvvConverter @Inject constructor(
    private val amountDelegate: AmountConverterDelegate
) {
    /**
     * The allowed length comes from the card type and defaults to 3 when the type is unknown; Amex
     * gets its own placeholder text. An error appears only when something has been typed and it is
     * invalid, so an empty field stays neutral.
     */
    private fun getCvvInputState(cvv: String, valid: Boolean, cardType: CardType?): InputTextFieldState {
        val maxLength = cardType?.cvcLength ?: 3
        val cardVerificationLabel = if(cardType == CardType.Amex){
            R.string.input_card_cvc_placeholder_amex
        } else {
            R.string.input_card_cvc_placeholder
        }

        return InputTextFieldState(
            inputState = InputTextFieldState.InputState(
                value = cvv,
                maxLength = maxLength,
                mask = { CvcMask() },
                isError = cvv.isNotEmpty() && !valid,
                placeholder = cardVerificationLabel,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                ),
                images = listOf(PaymentIconType.CVC)
            ),
            errorMessage = if (cvv.isNotEmpty() && !valid) {
                R.string.error_cvc_not_valid
            } else {
                null
            },
            titleMessage = R.string.payment_method_card_cvc_title
        )
    }

    /**
     * Pay is enabled exactly when the CVV is valid; the amount is converted again here rather than
     * reused from map.
     */
    private fun getPayButtonState(amount: AmountDo, isValidCvv: Boolean) = PayButtonState(
        amount = amountDelegate.getAmount(amount),
        isEnable = isValidCvv
    )

    private fun mapCardType(cardType: CardType?) =
        when (cardType) {
            CardType.Visa -> PaymentIconType.VISA
            CardType.Mastercard -> PaymentIconType.MASTERCARD
            CardType.Amex -> PaymentIconType.AMEX
            // A brand that is missing or did not parse shows the Visa icon.
            null -> PaymentIconType.VISA // fallback
        }

    fun map(state: CvvState): CvvUiState {

        val mappedCardType = CardType.fromString(state.cardType)

        return CvvUiState(
            cardNumber = CardDisplayFormatter.formatBrandAndMask(
                cardNumber = state.cardNumber,
                providedBrand = state.cardType
            ),
            expiryDate = state.expiryDate,
            cardIcon = mapCardType(mappedCardType),
            amount = amountDelegate.getAmount(state.amount),
            cvvInput = getCvvInputState(state.cvv, state.isValidCvv, mappedCardType),
            payButton = getPayButtonState(state.amount, state.isValidCvv),
            isLoading = state.loadingCount != 0,
            isPaymentComplete = state.isPaymentComplete,
            isCardDeleted = state.isCardDeleted,
            cardToDelete = state.cardToDelete?.let {
                CvvUiState.CardToDeleteUiState(
                    id = it.id,
                    cardNumber = it.cardNumber
                )
            }
        )
    }
}
