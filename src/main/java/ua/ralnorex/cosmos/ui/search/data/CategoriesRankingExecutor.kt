/*
 * Links CategoriesRankingParams to CategoriesRankingAction, building a new action for each request
 * from the params, request context and listener.
 */
package ua.ralnorex.cosmos.ui.search.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class CategoriesRankingExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<CategoriesRankingParams, CategoriesRankingAction, CategoriesRankingResponse>(app) {

    override fun prepareAction(
        param: CategoriesRankingParams,
        contextDelegate: AtomicRequestContext,
        listener: LiveObjectListener
    ): CategoriesRankingAction {
        return CategoriesRankingAction(param, contextDelegate, listener)
    }

    /**
     * Must name the same class that the action's parser returns.
     */
    override fun getModelType(): Class<*> = CategoriesRankingResponse::class.java
}
