/*
 * Connects plain RequestParams to the allowed-payment-method action. prepareAction builds the
 * request for each call, and getModelType names the class the reply is parsed into.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class WithdrawalAllowedPaymentMethodExecutor(
    app: CosmosApplication
) : FreeFormActionExecutor<
        RequestParams,
        WithdrawalAllowedPaymentMethodAction,
        WithdrawalAllowedPaymentMethodResponse
        >(app) {

    override fun prepareAction(
        params: RequestParams,
        atomicRequestContext: AtomicRequestContext,
        listener: LiveObjectListener
    ): WithdrawalAllowedPaymentMethodAction {
        // A fresh action is built for each execute call, so no request state carries over between
        // calls.
        return WithdrawalAllowedPaymentMethodAction(params, atomicRequestContext, listener)
    }

    // This must match the type that WithdrawalAllowedPaymentMethodAction's parser returns.
    override fun getModelType(): Class<*> {
        return WithdrawalAllowedPaymentMethodResponse::class.java
    }
}
