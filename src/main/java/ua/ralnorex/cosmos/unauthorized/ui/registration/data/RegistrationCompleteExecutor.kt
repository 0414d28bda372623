/*
 * Wires the registration-complete request into the free-form action executor. It builds a
 * RegistrationCompleteAction from the params, context and listener it is given and reports
 * CompleteRegistrationStatusResponse as the model type.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class RegistrationCompleteExecutor(app: CosmosApplication)
    : FreeFormActionExecutor<RequestParams, RegistrationCompleteAction, CompleteRegistrationStatusResponse>(app) {
    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): RegistrationCompleteAction {
        return RegistrationCompleteAction(params, context, listener)
    }

    /**
     * This matches the type that RegistrationCompleteAction's parser produces.
     */
    override fun getModelType(): Class<*> = CompleteRegistrationStatusResponse::class.java
}
