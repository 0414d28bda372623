/*
 * Declares a REST action whose parser turns the reply body into an ExchangeRateResponse with Gson.
 * It runs under a DefaultRequestContext built from the application rather than a context supplied
 * by the caller.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class ExchangeRateAction(
        application: CosmosApplication,
        listener: LiveObjectListener
) : BaseRestAction<ExchangeRateResponse>(DefaultRequestContext(application), listener) {

    override fun prepareDefaultParser(): CustomJsonParser<ExchangeRateResponse> {
        return object : CustomJsonParser<ExchangeRateResponse>() {
            override fun parse(content: String): ExchangeRateResponse? {
                return Gson().fromJson(content, ExchangeRateResponse::class.java)
            }
        }
    }
}
