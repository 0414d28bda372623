/*
 * Connects the revoke call to the shared executor. It takes WithdrawalRevokePaymentMethodParams,
 * turns each call's params, context and listener into a WithdrawalRevokePaymentMethodAction, and
 * names WithdrawalRevokePaymentMethodResponse as its model class.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class WithdrawalRevokePaymentMethodExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<WithdrawalRevokePaymentMethodParams, WithdrawalRevokePaymentMethodAction, WithdrawalRevokePaymentMethodResponse>(
        app
    ) {
    /**
     * The listener arrives non-null here, although the action's constructor also accepts null.
     */
    override fun prepareAction(
        params: WithdrawalRevokePaymentMethodParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener,
    ) = WithdrawalRevokePaymentMethodAction(params, context, listener)

    override fun getModelType(): Class<*> = WithdrawalRevokePaymentMethodResponse::class.java
}
