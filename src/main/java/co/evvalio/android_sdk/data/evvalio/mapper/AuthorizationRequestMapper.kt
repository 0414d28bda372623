/*
 * Builds signed authorization request bodies, either for a stored card token with its security
 * code or for raw card details. Each method first builds the DTO with an empty signature and
 * serializes it to JSON. It passes that JSON and the session's ephemeral key to the supplied
 * generator and returns a copy that carries the result. The card variant also splits the expiry
 * date into month and full-year strings through DateFormatter.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.AuthorizeCardRequestDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizeTokenRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO
import co.evvalio.android_sdk.utils.DateFormatter
import co.evvalio.android_sdk.utils.DateFormatter.CardFormat.CARD_EXPIRY_MONTH
import co.evvalio.android_sdk.utils.DateFormatter.CardFormat.CARD_EXPIRY_YEAR_FULL
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

internal class AuthorizationRequestMapper @Inject constructor(
    private val dateFormatter: DateFormatter
) {
    private val json = Json

    fun map(
        paramsDO: AuthorizeTokenPaymentParamsDO,
        session: Session,
        token: String,
        signatureGenerator: (JsonElement, String) -> String
    ): AuthorizeTokenRequestDto {
        // The placeholder signature is part of the JSON that gets signed; the real signature is
        // set only on the returned copy.
        val evvalioRequest = AuthorizeTokenRequestDto(
            sessionId = session.sessionId,
            version = "1",
            securityCode = paramsDO.cvcCode,
            cardToken = token,
            signature = ""
        )
        return evvalioRequest.copy(
            signature = signatureGenerator(
                json.encodeToJsonElement(evvalioRequest),
                session.ephemeralKey
            )
        )
    }

    fun map(
        paramsDO: AuthorizeCardPaymentParamsDO,
        session: Session,
        signatureGenerator: (JsonElement, String) -> String
    ): AuthorizeCardRequestDto {
        // The expiry is parsed once, then formatted twice: once as the month and once as the full
        // year.
        val expirationDate = dateFormatter.parseCardExpirationDate(
            cardExpirationDate = paramsDO.expDate
        )
        val evvalioRequest = AuthorizeCardRequestDto(
            sessionId = session.sessionId,
            paymentMethod = "card",
            ccn = paramsDO.ccn,
            expMonth = dateFormatter.formatCard(expirationDate, CARD_EXPIRY_MONTH),
            expYear = dateFormatter.formatCard(expirationDate, CARD_EXPIRY_YEAR_FULL),
            cvcCode = paramsDO.cvcCode,
            cardholder = paramsDO.cardholder,
            tokenId = null,
            credentialsOnFile = paramsDO.shouldSaveCard.takeUnless { !it }?.let { "init" },
            signature = ""
        )
        return evvalioRequest.copy(
            signature = signatureGenerator(
                json.encodeToJsonElement(evvalioRequest),
                session.ephemeralKey
            )
        )
    }

    companion object
}
