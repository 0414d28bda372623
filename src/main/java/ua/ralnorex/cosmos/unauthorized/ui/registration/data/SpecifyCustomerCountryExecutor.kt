/*
 * Connects the country request to the executor framework. prepareAction wraps the
 * SpecifyCustomerCountryParams, context and listener in a new SpecifyCustomerCountryAction, and
 * getModelType names SpecifyCustomerCountryResponse as the result class.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class SpecifyCustomerCountryExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<SpecifyCustomerCountryParams, SpecifyCustomerCountryAction, SpecifyCustomerCountryResponse>(
        app
    ) {

    override fun getModelType(): Class<*> = SpecifyCustomerCountryResponse::class.java

    override fun prepareAction(
        params: SpecifyCustomerCountryParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): SpecifyCustomerCountryAction {
        // Each call gets one new action, and the params are read once, in that action's init
        // block.
        return SpecifyCustomerCountryAction(params, context, listener)
    }
}
