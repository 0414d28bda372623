/*
 * Builds a REST action that posts an empty JSON object to /dxmobile/hotInstrumentCall and parses
 * the reply into a HomeSearchResponse. Path, body and parser are all set in init, so they are in
 * place as soon as the action is constructed.
 */
package ua.ralnorex.cosmos.ui.home.search

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.gartevan.cosmos.request.RequestParams

class HomeSearchAction(
    params: RequestParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<HomeSearchResponse>(context, listener) {


    init {
        addPath("/dxmobile/hotInstrumentCall")
        // GsonUtils.toJson(Any()) serializes an object with no fields, so the body is always {}.
        addBody(GsonUtils.toJson(Any()))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<HomeSearchResponse> {
        return object : CustomJsonParser<HomeSearchResponse>() {

            override fun parse(content: String): HomeSearchResponse {
                // Malformed JSON makes Gson throw out of parse instead of returning a model.
                val model: HomeSearchResponse = Gson().fromJson(content, HomeSearchResponse::class.java)
                return model


            }
        }

    }


}
