/*
 * Sends a transaction-status request for one order id and parses the JSON reply into
 * RequestTransactionStatusCallResponse. The init block sets up the request once, when the action
 * is built.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class RequestTransactionStatusCallAction(
    params: RequestTransactionStatusCallParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<RequestTransactionStatusCallResponse>(context, listener) {

    companion object {}

    /**
     * Each parse makes a new Gson and maps the whole reply body onto the response class.
     */
    override fun prepareDefaultParser(): CustomJsonParser<RequestTransactionStatusCallResponse> {
        return object : CustomJsonParser<RequestTransactionStatusCallResponse>() {
            override fun parse(content: String): RequestTransactionStatusCallResponse =
                Gson().fromJson(content, RequestTransactionStatusCallResponse::class.java)
        }
    }

    /**
     * This block runs after the context and listener have gone to BaseRestAction. For orderId
     * "A1", the body is {"orderId":"A1"}. The parser is set last.
     */
    init {
        addPath("/dxmobile/getTransactionStatusCall")
        addBody(Gson().toJson(mapOf("orderId" to params.orderId)))
        setParser(prepareDefaultParser())
    }
}
