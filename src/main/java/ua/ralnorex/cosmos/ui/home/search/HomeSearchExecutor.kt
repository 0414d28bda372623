/*
 * Connects the search request to FreeFormActionExecutor. prepareAction builds a new
 * HomeSearchAction from the given context and listener on each call, and getModelType names
 * HomeSearchResponse as the result class.
 */
package ua.ralnorex.cosmos.ui.home.search

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class HomeSearchExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<RequestParams, HomeSearchAction, HomeSearchResponse>(app) {

    override fun prepareAction(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): HomeSearchAction {
        // A fresh action per call, so no state carries over between requests.
        return HomeSearchAction(params, context, listener)
    }

    override fun getModelType(): Class<HomeSearchResponse> {
        return HomeSearchResponse::class.java
    }
}
