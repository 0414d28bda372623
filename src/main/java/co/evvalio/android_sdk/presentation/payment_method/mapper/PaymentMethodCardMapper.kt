/*
 * Turns a domain SavedCard into the card state that the payment-method screen holds, and rewrites
 * the expiry date into the card expiry format using the injected DateFormatter.
 */
package co.evvalio.android_sdk.presentation.payment_method.mapper

import co.evvalio.android_sdk.domain.evvalio.model.SavedCard
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodCardState
import co.evvalio.android_sdk.utils.DateFormatter
import javax.inject.Inject

class PaymentMethodCardMapper @Inject constructor(
    private val dateFormatter: DateFormatter
) {

    /**
     * Only id, number and expiry come from the saved card; cvc is always empty, type is always
     * DEFAULT and isReadyToPay is always false.
     */
    fun map(savedCard: SavedCard) =
        PaymentMethodCardState(
            id = savedCard.id,
            number = savedCard.ccn,
            expires = dateFormatter.formatCard(savedCard.expirationDate, DateFormatter.CardFormat.CARD_EXPIRY_DATE),
            cvc = "",
            type = PaymentMethodCardState.Type.DEFAULT,
            isReadyToPay = false
        )
}
