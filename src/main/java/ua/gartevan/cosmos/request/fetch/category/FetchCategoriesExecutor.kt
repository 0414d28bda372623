/*
 * Fetches the categories tree by wrapping the request context and listener in a
 * CategoriesTreeAction for the base executor to run.
 */
package ua.gartevan.cosmos.request.fetch.category

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeResponse
import com.fenvetro.dxmobile.cosmos.model.CategoriesTreeAction
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class FetchCategoriesExecutor(app: CosmosApplication) :
    ActionExecutor<CategoriesRequestParams, CategoriesTreeAction, CategoriesTreeResponse>(app) {

    /**
     * The account code and category list in params are not passed to the action here.
     */
    override fun createPerformer(
        params: CategoriesRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ) = CategoriesTreeAction(context, listener)
}
