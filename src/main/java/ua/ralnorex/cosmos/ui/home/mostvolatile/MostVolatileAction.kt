/*
 * Builds a REST action that sends the requested category to the most-volatile endpoint and turns
 * the reply into a MostVolatileResponse. The base class first receives the request context and
 * listener. The constructor then sets the path, the JSON body and the parser, in that order.
 */
package ua.ralnorex.cosmos.ui.home.mostvolatile

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

/**
 * AsyncAction to execute most volatile call request
 */
class MostVolatileAction : BaseRestAction<MostVolatileResponse> {
    companion object;

    constructor(
        params: MostVolatileParams, context: AtomicRequestContext, listener: LiveObjectListener
    ) : super(context, listener) {

        addPath("/dxmobile/mostVolatileCall")

        // Gson serializes this one-key map as a JSON object with a single field, for example
        // {"category":"x"}.
        val body = mapOf(
            "category" to params.category
        )

        addBody(Gson().toJson(body))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<MostVolatileResponse> {
        return object : CustomJsonParser<MostVolatileResponse>() {
            override fun parse(content: String): MostVolatileResponse {
                // Gson maps the JSON symbols array onto the list field; a malformed reply makes
                // fromJson throw.
                return Gson().fromJson(content, MostVolatileResponse::class.java)
            }
        }
    }
}
