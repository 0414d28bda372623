/*
 * Builds the signed payment page request from the session and its related stored tokens. It signs
 * the same way as the other request mappers: the body is signed with an empty signature, and the
 * result goes into a copy.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.PaymentPageRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageParamsDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

internal class PaymentPageRequestDataMapper @Inject constructor() {
    fun map(
        paramsDO: PaymentPageParamsDO,
        session: Session,
        generateSignature: (JsonElement, String) -> String
    ): PaymentPageRequestDto {
        // Token ids are joined with commas, so ["7","9"] becomes "7,9". With no tokens the field
        // is null rather than empty.
        val paymentPageNavRequest = PaymentPageRequestDto(
            sessionId = session.sessionId,
            relatedTokenIds = paramsDO.relatedTokens
                .map { it.tokenId }
                .joinToString(",")
                .takeIf { it.isNotEmpty() },
            signature = ""
        )

        return paymentPageNavRequest.copy(
            signature = generateSignature(
                Json.encodeToJsonElement(paymentPageNavRequest),
                session.ephemeralKey
            )
        )
    }

}
