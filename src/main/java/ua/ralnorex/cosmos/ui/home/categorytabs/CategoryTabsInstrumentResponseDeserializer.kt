/*
 * Turns JSON into an instrument response leniently: null gives the empty default, a primitive
 * gives a bare symbol, and an object gives its symbol and tags.
 */
package ua.ralnorex.cosmos.ui.home.categorytabs

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class CategoryTabsInstrumentResponseDeserializer : JsonDeserializer<CategoryTabsInstrumentResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CategoryTabsInstrumentResponse {
        if (json == null || json.isJsonNull) return CategoryTabsInstrumentResponse()
        // A bare primitive is taken as the symbol alone, without tags
        return if (json.isJsonPrimitive) {
            CategoryTabsInstrumentResponse(
                symbol = json.asString
            )
        } else {
            val jsonObject = json.asJsonObject
            // A missing or null symbol becomes an empty string; tags that are absent or not an
            // array become an empty list, and non-primitive items are dropped, so ["a", {}, 1]
            // gives ["a", "1"].
            CategoryTabsInstrumentResponse(
                jsonObject.get("symbol")?.takeIf { it.isJsonNull.not() }?.asString ?: "",
                jsonObject.get("tags")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { if (it.isJsonPrimitive) it.asString else null } ?: emptyList()
            )
        }
    }
}
