/*
 * Connects the guest guide call to FreeFormActionExecutor. It accepts plain RequestParams but
 * builds the GuestUserGuideAction from only the context and listener, and reports
 * GuestUserGuideResponse as the model type.
 */
package ua.ralnorex.cosmos.ui.task.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.ui.task.request.dto.GuestUserGuideResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class GuestUserGuideRequestExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<RequestParams, GuestUserGuideAction, GuestUserGuideResponse>(app) {
    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GuestUserGuideAction {
        // params is not passed on, because the guest request body is always the same empty object.
        return GuestUserGuideAction(context, listener)
    }

    override fun getModelType(): Class<*> {
        return GuestUserGuideResponse::class.java
    }
}
