/*
 * Builds a status request whose signature covers the request itself: the session ID is serialized
 * with an empty signature, and the caller's generator signs that JSON with the session's ephemeral
 * key.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.StatusRequestDto
import co.evvalio.android_sdk.domain.common.Session
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class StatusRequestMapper @Inject constructor() {
    private val json = Json

    fun map(
        session: Session,
        signatureGenerator: (jsonRequest: JsonElement, ephemeralKey: String) -> String
    ): StatusRequestDto {
        // The signing input has a blank signature, since the real value only exists after the
        // generator runs.
        val signatureInput = StatusRequestDto(
            session.sessionId,
            ""
        )

        val signatureInputJson = json.encodeToJsonElement(
            StatusRequestDto.serializer(),
            signatureInput
        )

        return StatusRequestDto(
            sessionId = session.sessionId,
            signature = signatureGenerator(signatureInputJson, session.ephemeralKey)
        )
    }
}
