/*
 * Builds the Google Pay authorization request from the wallet token and session id, signed with
 * the session's ephemeral key.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.AuthorizeGooglePayRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

internal class AuthorizeGooglePayRequestMapper @Inject constructor() {
    fun map(
        params: AuthorizeGooglePayParamsDO,
        session: Session,
        signatureGenerator: (JsonElement, String) -> String
    ): AuthorizeGooglePayRequestDto {
        // The signature starts empty; the generator signs this unsigned body, and only the
        // returned copy holds the result.
        val evvalioRequest = AuthorizeGooglePayRequestDto(
            token = params.token,
            session = session.sessionId,
            signature = ""
        )
        return evvalioRequest.copy(
            signature = signatureGenerator(
                Json.encodeToJsonElement(evvalioRequest),
                session.ephemeralKey
            )
        )
    }
}
