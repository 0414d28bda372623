/*
 * Builds the signed JSON body for the 3DS callback. The first convert merges a challenge outcome
 * over the raw result and hands off to the second. The second adds the timestamp, transaction id
 * and client IP, signs that body with the session's ephemeral key, and appends the signature as a
 * security field. The result passed in must be a JSON object, since jsonObject throws for any
 * other element.
 */
package co.evvalio.android_sdk.data.three_ds.remote.converter

import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import javax.inject.Inject
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal class ThreeDSCallbackRequestConverter @Inject constructor(
    private val challengeResultConverter: ChallengeResultConverter,
) {

    fun convert(
        result: JsonElement,
        challengeResult: ChallengeResultDO,
        params: ThreeDSTransactionParamsDO,
        session: Session,
        ipAddress: String,
        sign: (JsonElement, String) -> String,
    ): JsonElement {
        // Challenge outcome fields are merged over the original result
        val map = linkedMapOf<String, JsonElement>()
        // Later putAll calls win on duplicate keys, so an authentication_status already in result,
        // for example, is replaced by the one from the challenge.
        map.putAll(result.jsonObject.entries.associate { it.key to it.value })
        map.putAll(
            challengeResultConverter.convert(challengeResult).jsonObject.entries.associate { it.key to it.value }
        )

        return convert(
            Json.encodeToJsonElement(
                MapSerializer(String.serializer(), JsonElement.serializer()),
                map,
            ),
            params,
            session,
            ipAddress,
            sign,
        )
    }

    fun convert(
        result: JsonElement,
        params: ThreeDSTransactionParamsDO,
        session: Session,
        ipAddress: String,
        sign: (JsonElement, String) -> String,
    ): JsonElement {

        // The three added keys overwrite any entries of the same name that came from result.
        val map = linkedMapOf<String, JsonElement>().apply {
            putAll(result.jsonObject)
            put("timestamp", JsonPrimitive(params.timestamp.toString()))
            put("transactionid", JsonPrimitive(params.transactionId))
            put("customerIP", JsonPrimitive(ipAddress))
        }

        val body = Json.encodeToJsonElement(
            MapSerializer(String.serializer(), JsonElement.serializer()),
            map
        )

        // The signature covers every field, including the three just added, except security
        // itself.
        val signature = sign(body, session.ephemeralKey)

        // security is added only after signing, so any field put in after this point is left out
        // of the signed content.
        val bodyWithSecurity = linkedMapOf<String, JsonElement>().apply {
            putAll(body.jsonObject)
            put("security", JsonPrimitive(signature))
        }

        return Json.encodeToJsonElement(
            MapSerializer(String.serializer(), JsonElement.serializer()),
            bodyWithSecurity
        )
    }
}
