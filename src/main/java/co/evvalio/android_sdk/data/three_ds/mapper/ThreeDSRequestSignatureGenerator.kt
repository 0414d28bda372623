/*
 * Derives a request signature by concatenating the body's transactionid, its timestamp and the
 * key, then hashing the result with SHA-256 through StringEncoder.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import co.evvalio.android_sdk.data.common.encoder.Algorithm
import co.evvalio.android_sdk.data.common.encoder.StringEncoder
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class ThreeDSRequestSignatureGenerator @Inject constructor(
    private val stringEncoder: StringEncoder
) {
    fun generateSignature(requestBody: JsonElement, key: String): String {
        return when (requestBody) {
            is JsonObject -> {
                // first throws NoSuchElementException if the key is absent, and jsonPrimitive
                // throws if the value is not a primitive.
                val transactionId = requestBody.entries.first {
                    it.key == "transactionid"
                }.value.jsonPrimitive.content
                val timestamp = requestBody.entries.first {
                    it.key == "timestamp"
                }.value.jsonPrimitive.content

                // For example, "t1", "100" and "k" give "t1100k", which is then hashed.
                val rawValue = "$transactionId${timestamp}${key}"
                stringEncoder.encode(rawValue, Algorithm.SHA_256)
            }
            else -> "null"
        }
    }
}
