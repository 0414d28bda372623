/*
 * Decodes a status response from an already parsed JSON tree into StatusResponseDto, and wraps any
 * decoding failure in a Result instead of throwing.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter

import co.evvalio.android_sdk.data.evvalio.model.StatusResponseDto
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

class StatusResponseConverter @Inject constructor() {
    /**
     * Keys in the response that the DTO does not declare are skipped rather than failing the
     * decode.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    fun convert(responseJson: JsonElement): Result<StatusResponseDto> {
        return runCatching {
            json.decodeFromJsonElement<StatusResponseDto>(responseJson)
        }
    }
}
