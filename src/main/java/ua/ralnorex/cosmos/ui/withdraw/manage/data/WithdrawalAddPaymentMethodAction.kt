/*
 * Sends the request that adds a withdrawal payment method. The constructor does all the setup: it
 * sets the path, writes the params into a JSON body, and installs a parser. The parser maps the
 * reply to WithdrawalAddPaymentMethodResponse. The action is ready to run once it is built.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class WithdrawalAddPaymentMethodAction(
    params: WithdrawalAddPaymentMethodParams,
    atomicRequestContext: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<WithdrawalAddPaymentMethodResponse>(atomicRequestContext, listener) {

    init {
        addPath("/dxmobile/addPaymentMethodV2Call")
        // Gson skips map entries with null values by default, so a null comment or documentId is
        // left out of the body. details is nested as a JSON object.
        val body = Gson().toJson(
            mapOf(
                "type" to params.type,
                "details" to params.details,
                "documentId" to params.documentId,
                "comment" to params.comment

            )
        )
        addBody(body)
        // The parser is set here, after the body, so it is in place before the action can run.
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<WithdrawalAddPaymentMethodResponse> {
        return object : CustomJsonParser<WithdrawalAddPaymentMethodResponse>() {
            /**
             * A null or empty reply gives null instead of a response object.
             */
            override fun parse(content: String?): WithdrawalAddPaymentMethodResponse? {
                return Gson().fromJson(
                    content, WithdrawalAddPaymentMethodResponse::class.java
                )

            }
        }
    }

    companion object
}
