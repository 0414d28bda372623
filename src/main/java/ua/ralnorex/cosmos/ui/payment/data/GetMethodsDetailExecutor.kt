/*
 * Builds the action for a payment methods configuration detail request on the free-form action
 * path. prepareAction wraps the params, request context and listener into one action object, and
 * getModelType tells the base class to read the reply as MethodDetailRsp.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class GetMethodsDetailExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<GetPaymentMethodsConfigurationDetailParams, GetPaymentMethodsConfigurationDetailAction, MethodDetailRsp>(
        app
    ) {
    override fun prepareAction(
        params: GetPaymentMethodsConfigurationDetailParams,
        context: AtomicRequestContext, listener: LiveObjectListener
    ) =
        GetPaymentMethodsConfigurationDetailAction(params, context, listener)

    override fun getModelType() = MethodDetailRsp::class.java

    companion object
}
