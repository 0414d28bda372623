/*
 * Builds a REST call to the deposit-call path. The constructor does all of the setup: it sets the
 * path, serializes the deposit parameters into an ordered JSON body, and installs a parser, so the
 * action is ready to use as soon as it is constructed. Gson turns each response into a
 * RequestDepositCallResponse.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

import ua.gartevan.cosmos.utils.logDebug

class RequestDepositCallAction(
    params: RequestDepositCallParams,
    context: AtomicRequestContext?,
    listener: LiveObjectListener?
) : BaseRestAction<RequestDepositCallResponse>(context, listener) {

    companion object {
        private const val SELECTED_PAYMENT_METHOD = "selectedPaymentMethod"
    }

    init {
        addPath("/dxmobile/requestDepositCall")
        // Insertion order of the keys is kept in the JSON body
        val jsonBody = Gson().toJson(LinkedHashMap<String, Any?>().apply {
            // With default Gson settings, keys whose value is null are left out of the body rather
            // than sent as null.
            put("currency", params.currency)
            put("amount", params.amount)
            put("paymentMethodId", params.paymentMethodId)
            put("accountId", params.accountId)

            put("network", params.network)
            put("cardNo", params.cardNo)
            put("holderName", params.holderName)
            put("expirationYear", params.expirationYear)
            put("expirationMonth", params.expirationMonth)
            put("securityCode", params.securityCode)
            put("couponsIds", params.couponsIds)
            put(SELECTED_PAYMENT_METHOD, params.selectedPaymentMethod)
        })
        logDebug("fifi RequestDepositCallAction toJson prepared")
        addBody(jsonBody)
        // Installs the Gson-based parser built below, so every instance parses its response with
        // it.
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<RequestDepositCallResponse> {
        return object : CustomJsonParser<RequestDepositCallResponse>() {
            override fun parse(content: String): RequestDepositCallResponse {
                // Malformed content makes Gson throw a JsonSyntaxException, which propagates out
                // of parse.
                val parserResponse = Gson().fromJson(content, RequestDepositCallResponse::class.java)
                return parserResponse
            }
        }
    }

}
