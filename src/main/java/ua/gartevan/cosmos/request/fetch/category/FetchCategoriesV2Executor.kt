/*
 * Builds the new-design categories tree action for a categories request and sets its trending-now
 * category from the application before returning it to the base executor.
 */
package ua.gartevan.cosmos.request.fetch.category

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmarket.client.util.getMarketsCloneCategory
import com.fenvetro.dxmarket.client.util.isMarketsClone
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeV2Response
import com.fenvetro.dxmobile.cosmos.model.NewDesignCategoriesTreeAction
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class FetchCategoriesV2Executor(app: CosmosApplication) :
    ActionExecutor<CategoriesRequestParams, NewDesignCategoriesTreeAction, CategoriesTreeV2Response>(app) {

    override fun createPerformer(
        params: CategoriesRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): NewDesignCategoriesTreeAction =
        NewDesignCategoriesTreeAction(context, listener).apply {
            // On a markets clone the category comes from getMarketsCloneCategory(), and otherwise
            // an empty string is set. The params are not used in building this action.
            setTrendingNowCategory(if (app.isMarketsClone()) getMarketsCloneCategory() else "")
        }
}
