/*
 * Builds the REST call for category ranking. The constructor sets the path, serializes the params'
 * category into the JSON body and installs a Gson parser for the reply.
 */
package ua.ralnorex.cosmos.ui.search.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class CategoriesRankingAction(
    jsonRequest: CategoriesRankingParams,
    contextDelegate: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<CategoriesRankingResponse>(contextDelegate, listener) {

    init {

        addPath("/dxmobile/categoriesRankingCall")

        val gson = Gson()

        // Only this one field is sent: for category "crypto" Gson writes the body as
        // {"category":"crypto"}.
        val map = mapOf(
            "category" to jsonRequest.category
        )
        val json = gson.toJson(map)

        addBody(json)
        parser = prepareDefaultParser()
    }

    override fun prepareDefaultParser(): CustomJsonParser<CategoriesRankingResponse> =
        object : CustomJsonParser<CategoriesRankingResponse>() {
            // Gson fills CategoriesRankingResponse by matching JSON keys to property names, so the
            // field names must match the server's keys.
            override fun parse(content: String?): CategoriesRankingResponse {
                val gson = Gson()
                return gson.fromJson(content, CategoriesRankingResponse::class.java)
            }
        }
}
