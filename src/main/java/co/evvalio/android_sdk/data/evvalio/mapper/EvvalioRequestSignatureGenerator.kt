/*
 * Signs a JSON request body with a key: the top-level primitive values and the key are joined,
 * then StringEncoder encodes them with the algorithm from SignatureParam. A body that is not a
 * JSON object yields the literal string "null".
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.common.encoder.StringEncoder
import co.evvalio.android_sdk.data.evvalio.model.SignatureParam
import co.evvalio.android_sdk.data.evvalio.model.defaultParams
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class EvvalioRequestSignatureGenerator @Inject constructor(
    private val stringEncoder: StringEncoder
) {
    // Concatenates the non-null primitive values of the body, appends the key and encodes the result.
    fun generateSignature(
        requestBody: JsonElement,
        key: String,
        params: SignatureParam = defaultParams,
    ): String =
        if (requestBody !is JsonObject) "null"
        else {
            // Only direct primitive fields count; nested objects, arrays and nulls are skipped.
            // With sortParams the order is alphabetical by key; otherwise it is the body's own
            // order. For example, {b:"2",a:"1",c:null} with key "k", sorted, gives "12k".
            val mergedParams = requestBody.entries
                .let { entries -> if (params.sortParams) entries.sortedBy { it.key } else entries }
                .map { it.value }
                .filterIsInstance<JsonPrimitive>()
                .filterNot { it is JsonNull }
                .joinToString(separator = "") { it.content }
                .let { it + key }

            stringEncoder.encode(mergedParams, params.algorithm)
        }
}
