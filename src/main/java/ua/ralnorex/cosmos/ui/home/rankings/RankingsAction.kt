/*
 * Describes the REST request for rankings: on construction it adds its endpoint path and installs
 * a parser that turns the response body into a list of categories.
 */
package ua.ralnorex.cosmos.ui.home.rankings

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RankingsAction(
    params: RankingsParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<List<RankingCategoryResponse>>(context, listener) {

    init {
        addPath("/dxmobile/rankingsCall")
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<List<RankingCategoryResponse>> {
        return object : CustomJsonParser<List<RankingCategoryResponse>>() {
            override fun parse(content: String): List<RankingCategoryResponse> {
                // A fresh Gson with a list TypeToken keeps the element type, so each category is
                // built, and each instrument goes through its @JsonAdapter deserializer.
                return Gson().fromJson(content, object : TypeToken<List<RankingCategoryResponse>>() {}.type)
            }
        }
    }
}
