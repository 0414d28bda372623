/*
 * Adapts the generic free-form executor to biggest movers. It reports BiggestMoversResponse as the
 * model type and turns each params object into a BiggestMoversAction bound to the given request
 * context and listener.
 */
package ua.ralnorex.cosmos.ui.home.biggestmovers

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class BiggestMoversExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<BiggestMoversParams, BiggestMoversAction, BiggestMoversResponse>(app) {

    override fun getModelType(): Class<*> {
        return BiggestMoversResponse::class.java
    }

    override fun prepareAction(
        params: BiggestMoversParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): BiggestMoversAction {
        return BiggestMoversAction(params, context, listener)
    }
}
