/*
 * Converts a 3DS process response DTO into a domain result. The whole DTO is re-encoded as raw
 * JSON, and the raw JSON is carried along in every result.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSProcessResponseDto
import co.evvalio.android_sdk.domain.three_ds.model.ResponseFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResponseMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResponseRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSInitResponseDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

class ThreeDSProcessResponseMapper @Inject constructor(
) {
    companion object

    fun map(dto: ThreeDSProcessResponseDto): ThreeDSInitResponseDO {
        val rawJson = Json.encodeToJsonElement(dto)
        // Only authenticationStatus "C" yields ResponseRequireThreeDS, and a null authResponse
        // becomes "". Every other value, including null, yields ResponseFrictionless.
        return when (dto.authenticationStatus) {
            "C" -> ResponseRequireThreeDS(rawJson, dto.authResponse ?: "")
            else -> ResponseFrictionless(rawJson)
        }
    }

    /**
     * This ignores the status and always wraps the raw JSON as a mock result.
     */
    fun mapMock(dto: ThreeDSProcessResponseDto): ResponseMockThreeDS {
        val rawJson = Json.encodeToJsonElement(dto)
        return ResponseMockThreeDS(rawJson)
    }
}
