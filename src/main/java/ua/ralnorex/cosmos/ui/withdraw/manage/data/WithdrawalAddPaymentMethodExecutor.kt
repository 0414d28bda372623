/*
 * Connects the add-payment-method params to the request machinery in FreeFormActionExecutor.
 * prepareAction builds the action for each call, and getModelType names the class the reply is
 * parsed into.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.FreeFormActionExecutor

class WithdrawalAddPaymentMethodExecutor(
    app: CosmosApplication
) : FreeFormActionExecutor<
        WithdrawalAddPaymentMethodParams,
        WithdrawalAddPaymentMethodAction,
        WithdrawalAddPaymentMethodResponse
        >(app) {

    override fun prepareAction(
        params: WithdrawalAddPaymentMethodParams,
        atomicRequestContext: AtomicRequestContext,
        listener: LiveObjectListener
    ): WithdrawalAddPaymentMethodAction {
        // A new action is built for each call, with the params, request context and listener
        // supplied by the base executor.
        return WithdrawalAddPaymentMethodAction(params, atomicRequestContext, listener)
    }

    // This must match the action's parser output type, WithdrawalAddPaymentMethodResponse.
    override fun getModelType(): Class<*> {
        return WithdrawalAddPaymentMethodResponse::class.java
    }
}
