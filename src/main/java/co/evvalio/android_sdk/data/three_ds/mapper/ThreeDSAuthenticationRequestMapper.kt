/*
 * Builds signed ThreeDSAuthenticationParametersRequestDto objects. Each overload first creates the
 * DTO with an empty signature and encodes it to JSON. It then passes that JSON and the session's
 * ephemeral key to the caller-supplied signer, and returns a copy with the signature filled in.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSAuthenticationParametersRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSAuthenticationRequestParametersDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

class ThreeDSAuthenticationRequestMapper @Inject constructor() {
    fun map(
        requestParametersDO: ThreeDSAuthenticationRequestParametersDO,
        session: Session,
        signature: (JsonElement, String) -> String
    ): ThreeDSAuthenticationParametersRequestDto {
        // The signature starts empty because it cannot be known until the rest of the request is
        // encoded. The signer receives the JSON with this empty field.
        val request  = ThreeDSAuthenticationParametersRequestDto(
            sdkReferenceNumber = requestParametersDO.sdkReferenceNumber,
            sdkAppID = requestParametersDO.sdkAppID,
            authRequest = requestParametersDO.authRequest,
            transactionId = requestParametersDO.transactionId,
            sdkTransactionId = requestParametersDO.sdkTransactionId,
            timestamp = requestParametersDO.timestamp.toString(),
            signature = ""
        )
        // The timestamp has already been converted to a string, so the signer sees it exactly as
        // it will be sent.
        val signature = signature.invoke(Json.encodeToJsonElement(request), session.ephemeralKey)

        return request.copy(signature = signature)
    }

    /**
     * This overload sets only transactionId, timestamp and signature. Every other field keeps the
     * DTO's defaults.
     */
    fun map(
        params: ThreeDSTransactionParamsDO,
        session: Session,
        signature: (JsonElement, String) -> String
    ): ThreeDSAuthenticationParametersRequestDto {
        val requestParametersDto = ThreeDSAuthenticationParametersRequestDto(
            transactionId = params.transactionId,
            timestamp = params.timestamp.toString(),
            signature = ""
        )

        val signature = signature.invoke(Json.encodeToJsonElement(requestParametersDto), session.ephemeralKey)

        return requestParametersDto.copy(
            signature = signature
        )
    }
}
