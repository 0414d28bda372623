/*
 * Decodes the raw process response into ThreeDSProcessResponseDto, returning a failed Result
 * instead of throwing when decoding fails.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSProcessResponseDto
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class ThreeDSProcessResponseConverter @Inject constructor() {

    /**
     * Fields the DTO does not declare are skipped instead of failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun convert(jsonElement: JsonElement): Result<ThreeDSProcessResponseDto> {
        return runCatching {
            json.decodeFromJsonElement(
                ThreeDSProcessResponseDto.serializer(),
                jsonElement
            )
        }
    }
}
