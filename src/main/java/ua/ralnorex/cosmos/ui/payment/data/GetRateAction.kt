/*
 * Builds the REST request for a conversion rate between two currencies. The constructor sets the
 * endpoint path, writes both currency codes into a JSON body and installs a parser for RateRsp.
 */
package ua.ralnorex.cosmos.ui.payment.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

@StabilityInferred(parameters = 1)
class GetRateAction(
    params: GetRateCallExecutorParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<RateRsp>(context, listener) {

    init {
        addPath("/dxmobile/getConversionRateCall")
        // Produces an object with two keys, for example
        // {"sourceCurrency":"USD","targetCurrency":"EUR"} when both codes are set.
        addBody(
            Gson().toJson(
                mapOf(
                    "sourceCurrency" to params.sourceCurrency,
                    "targetCurrency" to params.targetCurrency
                )
            )
        )
        parser = prepareDefaultParser()
    }

    /**
     * Maps the response body directly onto RateRsp using a fresh Gson instance.
     */
    override fun prepareDefaultParser() = object : CustomJsonParser<RateRsp>() {
        override fun parse(content: String?): RateRsp {
            return Gson().fromJson(content, RateRsp::class.java)
        }
    }
}
