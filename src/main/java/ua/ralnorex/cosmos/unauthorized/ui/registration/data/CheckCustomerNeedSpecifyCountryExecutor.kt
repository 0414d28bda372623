/*
 * Plugs the country check into FreeFormActionExecutor. prepareAction builds a
 * CheckCustomerNeedSpecifyCountryAction from the request context and listener, and getModelType
 * reports Boolean, matching the action's single true or false reply.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class CheckCustomerNeedSpecifyCountryExecutor(
    app: CosmosApplication
) : FreeFormActionExecutor<RequestParams, CheckCustomerNeedSpecifyCountryAction, Boolean>(app) {

    override fun prepareAction(
        requestParams: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): CheckCustomerNeedSpecifyCountryAction {
        return CheckCustomerNeedSpecifyCountryAction(context, listener)
    }

    override fun getModelType(): Class<*> {
        return Boolean::class.java
    }
}
