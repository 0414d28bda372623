/*
 * Connects the payment-method request to the shared executor. It takes plain RequestParams, builds
 * a WithdrawalPaymentMethodAction from each call's params, context and listener, and reports
 * WithdrawalPaymentMethodResponse as its model class.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class WithdrawalPaymentMethodExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<RequestParams, WithdrawalPaymentMethodAction, WithdrawalPaymentMethodResponse>(
        app
    ) {
    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener,
    ) = WithdrawalPaymentMethodAction(params, context, listener)

    /**
     * Both this and the third type argument above name WithdrawalPaymentMethodResponse, so they
     * are kept in line.
     */
    override fun getModelType(): Class<*> = WithdrawalPaymentMethodResponse::class.java
}
