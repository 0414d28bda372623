/*
 * Adapts the symbols request to FreeFormActionExecutor. prepareAction wraps the given params,
 * context and listener in a new AScoreLevelRecommendSymbolsActionAction, and getModelType reports
 * the response class that the action parses into.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class AScoreLevelRecommendSymbolsCallExecutor(
    app: CosmosApplication
) : FreeFormActionExecutor<AScoreLevelRecommendSymbolsParams, AScoreLevelRecommendSymbolsActionAction, AScoreLevelRecommendSymbolsActionResponse>(
    app
) {

    override fun prepareAction(
        requestParams: AScoreLevelRecommendSymbolsParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): AScoreLevelRecommendSymbolsActionAction {
        return AScoreLevelRecommendSymbolsActionAction(requestParams, context, listener)
    }

    override fun getModelType(): Class<*> {
        // Names the same class that the action's Gson parser targets, which keeps the declared
        // model type and the parsed type in step.
        return AScoreLevelRecommendSymbolsActionResponse::class.java
    }
}
