/*
 * Builds the REST call that revokes a payment method. The constructor sets the path, uses Gson to
 * write id, type, reason and documentId into a JSON body, and installs a parser that turns the
 * reply text into WithdrawalRevokePaymentMethodResponse.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class WithdrawalRevokePaymentMethodAction(
    params: WithdrawalRevokePaymentMethodParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener?,
) : BaseRestAction<WithdrawalRevokePaymentMethodResponse>(context, listener) {

    init {
        addPath("/dxmobile/revokePaymentMethodV2Call")
        // These keys name the request's JSON fields, and mapOf keeps them in the order listed.
        addBody(Gson().toJson(mapOf(
            "id" to params.id,
            "type" to params.type,
            "reason" to params.reason,
            "documentId" to params.documentId,
        )))
        // This runs after the path and body are set, and uses the override below, which creates a
        // new Gson for each parse.
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<WithdrawalRevokePaymentMethodResponse> = object : CustomJsonParser<WithdrawalRevokePaymentMethodResponse>() {
        // Gson fills fields by matching names in the reply, and malformed JSON makes fromJson
        // throw.
        override fun parse(content: String): WithdrawalRevokePaymentMethodResponse =
            Gson().fromJson(content, WithdrawalRevokePaymentMethodResponse::class.java)
    }
}
