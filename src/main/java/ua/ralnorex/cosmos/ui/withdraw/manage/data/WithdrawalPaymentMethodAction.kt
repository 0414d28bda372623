/*
 * Sends the request that fetches payment methods. The constructor sets the path, an empty body and
 * a parser. The parser maps the reply to WithdrawalPaymentMethodResponse. The params are accepted
 * but not used to build the request.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

import ua.gartevan.cosmos.request.RequestParams

class WithdrawalPaymentMethodAction(
    params: RequestParams,
    atomicRequestContext: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<WithdrawalPaymentMethodResponse>(atomicRequestContext, listener) {

    init {
        addPath("/dxmobile/paymentMethodV2Call")
        // Serializing a plain Any() gives "{}", so the request carries an empty JSON object.
        addBody(GsonUtils.toJson(Any()))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<WithdrawalPaymentMethodResponse> {
        return object : CustomJsonParser<WithdrawalPaymentMethodResponse>() {
            /**
             * A null or empty reply gives null instead of a response object.
             */
            override fun parse(content: String?): WithdrawalPaymentMethodResponse? {
                return Gson().fromJson(
                    content, WithdrawalPaymentMethodResponse::class.java
                )

            }
        }
    }
}
