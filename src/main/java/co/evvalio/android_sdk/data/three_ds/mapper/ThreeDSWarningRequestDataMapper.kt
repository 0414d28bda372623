/*
 * Builds the signed 3DS warning request: warnings go through the injected mapper, the DTO is built
 * with an empty signature, then encoded to JSON, flattened, and signed by the caller's generator
 * with the session's ephemeral key, and that result replaces the signature.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSSecurityWarningRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

class ThreeDSWarningRequestDataMapper @Inject constructor(
    private val mapper: ThreeDSWarningDataMapper
) {
    fun map(
        warnings: List<ThreeDSSecurityWarningDO>,
        session: Session,
        signatureGenerator: (JsonElement, String) -> String
    ) = ThreeDSSecurityWarningRequestDto(
        session = session.sessionId,
        warnings = warnings.map { mapper.mapTo(it) },
        signature = "" // will be filled later
    ).let { dto ->
        dto.copy(
            signature = signatureGenerator(
                Json.encodeToJsonElement(dto).flattenArray(),
                session.ephemeralKey
            )
        )
    }

    // Flattens array entries into "key.<1-based index>.field" keys of the top-level object
    private fun JsonElement.flattenArray() =
        jsonObject.entries.fold(mutableMapOf<String, JsonElement>()) { acc, (key, element) ->
            when (element) {
                is JsonArray -> {
                    // Each array element must be a JSON object, or jsonObject throws; for example
                    // warnings [{id:"a"}] becomes "warnings.1.id" = "a", and an empty array leaves
                    // no key at all.
                    element.forEachIndexed { index, value ->
                        acc.putAll(value.jsonObject.entries.associate { (k, v) -> "$key.${index + 1}.$k" to v })
                    }
                }

                else -> {
                    // Non-array values keep their own key; a flattened key with the same name
                    // would be overwritten by whichever entry comes later.
                    acc[key] = element
                }
            }
            acc
        }.let { elements -> Json.encodeToJsonElement(elements) }
}
