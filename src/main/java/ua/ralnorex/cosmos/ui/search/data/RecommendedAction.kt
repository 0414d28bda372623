/*
 * Builds the REST call on the V2 recommendations path. The constructor sends the category as a
 * one-field JSON body and installs a Gson parser that reads the reply into RecommendedResponse.
 */
package ua.ralnorex.cosmos.ui.search.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class RecommendedAction(
    jsonRequest: RecommendedParams,
    contextDelegate: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<RecommendedResponse>(contextDelegate, listener) {

    init {

        addPath("/dxmobile/recommendsV2Call")

        val gson = Gson()

        // For category "stocks", Gson serializes this map to {"category":"stocks"}.
        val map = mapOf(
            "category" to jsonRequest.category,
        )
        val json = gson.toJson(map)

        addBody(json)
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<RecommendedResponse> =
        object : CustomJsonParser<RecommendedResponse>() {
            // Expects a JSON object whose symbols array maps by name onto
            // RecommendedResponse.symbols.
            override fun parse(content: String?): RecommendedResponse {
                val gson = Gson()
                return gson.fromJson(content, RecommendedResponse::class.java)
            }
        }
}
