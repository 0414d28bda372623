/*
 * Maps the payment page response into the domain model, converting the amount to Float and the
 * currency code to Currency. A saved card from the response is kept only when a locally stored
 * token has a tokenId equal to that card's transactionId. Each kept card takes its id from the
 * matching token and its expiry from separate month and year fields.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.PaymentDetailsDto
import co.evvalio.android_sdk.data.evvalio.model.SavedCardDto
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.SavedCard
import co.evvalio.android_sdk.utils.DateFormatter
import javax.inject.Inject

internal class PaymentPageDetailsDataMapper @Inject constructor(
    private val dateFormatter: DateFormatter
) {
    fun map(
        json: PaymentDetailsDto,
        storedCardTokens: List<CardTokenDo>
    ): PaymentPageDetailsDO {
        return with(receiver = json) {
            // A null savedCards map gives an empty list. If several stored tokens share a tokenId,
            // the first one wins.
            PaymentPageDetailsDO(
                amount = amount.toFloat(),
                email = email,
                countryCode = countryCode,
                currency = Currency.from(currency),
                savedCards = savedCards?.values?.mapNotNull { dto ->
                    storedCardTokens.firstOrNull { it.tokenId == dto.transactionId }
                        ?.let { tokenDO -> map(dto, tokenDO) }
                } ?: emptyList(),
                companyName = companyName,
                cif = cif,
                merchantId = merchantId
            )
        }
    }

    /**
     * The unnamed third argument to SavedCard is the expiry date, parsed from the DTO's separate
     * month and year values.
     */
    private fun map(
        dto: SavedCardDto,
        tokenDO: CardTokenDo,
    ): SavedCard = SavedCard(
        id = tokenDO.id,
        cardholder = dto.cardholder,
        dateFormatter.parseCardExpirationDate(
            expirationMonth = dto.expirationMonth,
            expirationYear = dto.expirationYear
        ),
        transactionId = dto.transactionId,
        ccn = dto.ccn,
    )
}
