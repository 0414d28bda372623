/*
 * Links RecommendedParams to RecommendedAction, creating a new action for each request from the
 * params, context and listener, and reports RecommendedResponse as the model class.
 */
package ua.ralnorex.cosmos.ui.search.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class RecommendedExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<RecommendedParams, RecommendedAction, RecommendedResponse>(app) {

    override fun prepareAction(
        param: RecommendedParams,
        contextDelegate: AtomicRequestContext,
        listener: LiveObjectListener
    ): RecommendedAction {
        return RecommendedAction(param, contextDelegate, listener)
    }

    /**
     * Must stay in step with the type that the action's parser returns.
     */
    override fun getModelType(): Class<*> = RecommendedResponse::class.java
}
