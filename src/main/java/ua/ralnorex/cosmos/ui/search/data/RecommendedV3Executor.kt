/*
 * Links RecommendedParams to RecommendedV3Action and describes the list result in two ways: by its
 * raw class and by a full generic type token.
 */
package ua.ralnorex.cosmos.ui.search.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class RecommendedV3Executor(app: CosmosApplication) :
    FreeFormActionExecutor<RecommendedParams, RecommendedV3Action, List<RecommendedV3ResponseItem>>(app) {

    override fun prepareAction(
        param: RecommendedParams,
        contextDelegate: AtomicRequestContext,
        listener: LiveObjectListener
    ): RecommendedV3Action {
        return RecommendedV3Action(param, contextDelegate, listener)
    }

    /**
     * Type erasure leaves only the raw List class here. The element type is carried by
     * getTypeToken below, and both must agree with the action's parser.
     */
    override fun getModelType(): Class<*> = List::class.java

    override fun getTypeToken(): TypeToken<*> =
        object : TypeToken<List<RecommendedV3ResponseItem>>() {}
}
