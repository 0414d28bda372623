/*
 * Connects the most-volatile request to FreeFormActionExecutor. The prepareAction override
 * receives params, context and listener and wraps them in a MostVolatileAction. The getModelType
 * override names MostVolatileResponse as the expected model class.
 */
package ua.ralnorex.cosmos.ui.home.mostvolatile

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class MostVolatileExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<MostVolatileParams, MostVolatileAction, MostVolatileResponse>(app) {
    override fun prepareAction(
        params: MostVolatileParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): MostVolatileAction {
        return MostVolatileAction(params, context, listener)
    }

    /**
     * Returns the same class that the action's parser produces.
     */
    override fun getModelType(): Class<*> {
        return MostVolatileResponse::class.java
    }
}
