/*
 * Turns one instrument entry into a RankingInstrumentResponse, taking a bare primitive as the
 * symbol or reading an object whose missing or malformed parts fall back to empty values.
 */
package ua.ralnorex.cosmos.ui.home.rankings

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RankingInstrumentResponseDeserializer : JsonDeserializer<RankingInstrumentResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RankingInstrumentResponse {
        // A JSON null yields an instance with an empty symbol and no tags.
        if (json == null || json.isJsonNull) return RankingInstrumentResponse()
        // A bare string is taken as the symbol without tags
        if (json.isJsonPrimitive) {
            return RankingInstrumentResponse(symbol = json.asString)
        }
        val obj = json.asJsonObject
        val symbol = obj.get("symbol")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        // Tags that are not an array give an empty list, and items that are not primitives are
        // dropped, so ["hot", 5, {}] becomes ["hot", "5"].
        val tags = obj.get("tags")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { el -> if (el.isJsonPrimitive) el.asString else null }
            .orEmpty()
        return RankingInstrumentResponse(symbol = symbol, tags = tags)
    }
}
