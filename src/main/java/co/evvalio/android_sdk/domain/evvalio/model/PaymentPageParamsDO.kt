/*
 * Payment page parameters, holding the card tokens related to that page.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo

data class PaymentPageParamsDO(
    val relatedTokens: List<CardTokenDo>
)
