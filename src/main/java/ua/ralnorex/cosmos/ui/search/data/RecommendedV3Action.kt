/*
 * Builds the V3 recommendations call. It sends the same one-field category body as the V2 action
 * but on the V3 path, and its parser returns a list of RecommendedV3ResponseItem rather than a
 * wrapper object.
 */
package ua.ralnorex.cosmos.ui.search.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Takes RecommendedParams, so V2 and V3 requests share the same input type.
 */
class RecommendedV3Action(
    jsonRequest: RecommendedParams,
    contextDelegate: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<List<RecommendedV3ResponseItem>>(contextDelegate, listener) {

    init {

        addPath("/dxmobile/recommendsV3Call")

        val gson = Gson()

        val map = mapOf(
            "category" to jsonRequest.category,
        )
        val json = gson.toJson(map)

        addBody(json)
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<List<RecommendedV3ResponseItem>> =
        object : CustomJsonParser<List<RecommendedV3ResponseItem>>() {
            // Expects a top-level JSON array, not an object. The TypeToken gives Gson the
            // element type.
            override fun parse(content: String?): List<RecommendedV3ResponseItem> {
                val gson = Gson()
                // The anonymous subclass keeps the generic argument at runtime. Passing only
                // List::class.java would make Gson fill the list with generic maps, and reading
                // them as RecommendedV3ResponseItem would fail where they are used.
                val type = object : TypeToken<List<RecommendedV3ResponseItem>>() {}.type
                return gson.fromJson(content, type)
            }
        }
}
