/*
 * Plugs properties requests into the generic ActionExecutor by building the performer for each
 * request: a PropertiesAction bound to that request's atomic context and live-object listener.
 */
package ua.ralnorex.cosmos.api.socket.action.properties

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.PropertiesResponse
import com.fenvetro.dxmobile.markets.model.PropertiesAction
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

/**
 * The type arguments fix the request params, performer and response types that the base executor
 * works with.
 */
class PropertiesActionExecutor(app: CosmosApplication) :
    ActionExecutor<PropertiesRequestParams, PropertiesAction, PropertiesResponse>(app) {

    override fun createPerformer(
        params: PropertiesRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): PropertiesAction {
        return PropertiesAction(context, listener)
    }
}
