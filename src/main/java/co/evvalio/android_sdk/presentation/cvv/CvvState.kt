/*
 * Holds an immutable snapshot of the CVV entry screen: the card being paid with, the amount, the
 * typed CVV and whether it is valid, a loading counter, flags for a finished payment and a deleted
 * card, and an optional card that is waiting to be deleted.
 */
package co.evvalio.android_sdk.presentation.cvv

import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency

data class CvvState(
    val cardId: String,
    val cardNumber: String,
    val expiryDate: String,
    val cardType: String,
    val amount: AmountDo,
    val merchantId: String = "",
    val cvv: String = "",
    val isValidCvv: Boolean = false,
    val loadingCount: Int = 0,
    val isPaymentComplete: Boolean = false,
    val isCardDeleted: Boolean = false,
    val cardToDelete: CardToDeleteState? = null
) {
    /**
     * Only the id and number of the card that is about to be deleted; a null cardToDelete means no
     * deletion is pending.
     */
    data class CardToDeleteState(
        val id: String, val cardNumber: String
    )

    companion object {
        /**
         * Empty starting state: the four required strings are blank and the amount is blank in
         * USD, while merchantId, cvv, the flags and the counter keep their defaults.
         */
        val initial = CvvState(
            cardId = "",
            cardNumber = "",
            expiryDate = "",
            cardType = "",
            amount = AmountDo(
                value = "", currency = Currency.from(code = "USD")
            )
        )
    }
}
