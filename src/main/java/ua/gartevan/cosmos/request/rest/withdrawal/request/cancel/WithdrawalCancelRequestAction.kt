/*
 * Builds the REST call that cancels one withdrawal request. The init block adds the request id as
 * a parameter, sets the endpoint path and installs a parser. The parser reads the reply body as a
 * single JSON boolean, which becomes the action's result.
 */
package ua.gartevan.cosmos.request.rest.withdrawal.request.cancel

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class WithdrawalCancelRequestAction(
        params: WithdrawalCancelRequest,
        context: AtomicRequestContext,
        listener: LiveObjectListener
) : BaseRestAction<Boolean>(context, listener) {

    override fun prepareDefaultParser(): CustomJsonParser<Boolean> {
        return object : CustomJsonParser<Boolean>() {
            override fun parse(content: String): Boolean? {
                // Gson returns null for an empty body, so the result can be null even though the
                // declared type is Boolean.
                return Gson().fromJson(content, Boolean::class.java)
            }
        }
    }

    init {
        addParams(
                MapTO().apply {
                    // The id goes out as a LongTO under the key withdrawal_request_id.
                    put("withdrawal_request_id", LongTO.of(params.requestId))
                }
        )

        addPath("/dxmobile/cancelWithdrawalRequestCall")
        parser = prepareDefaultParser()
    }
}
