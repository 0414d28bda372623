/*
 * Builds the REST request for biggest movers. init appends the endpoint path and sets a JSON body
 * that holds only the category, then installs the parser. The parser deserializes the whole
 * response text directly into BiggestMoversResponse with Gson.
 */
package ua.ralnorex.cosmos.ui.home.biggestmovers

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class BiggestMoversAction constructor(
    params: BiggestMoversParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<BiggestMoversResponse>(context, listener) {

    init {
        addPath("/dxmobile/mostMoversCall")
        // The map becomes a one-key JSON object, so the category is the only field sent.
        addBody(Gson().toJson(mapOf("category" to params.category)))

        // The parser is set during construction, so the action is complete as soon as it is built.
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<BiggestMoversResponse> {
        return object : CustomJsonParser<BiggestMoversResponse>() {
            override fun parse(content: String): BiggestMoversResponse {
                return Gson().fromJson(content, BiggestMoversResponse::class.java)
            }
        }
    }

    companion object
}
