/*
 * Specializes SubscriptionExecutor for portfolio counters, typed to PortfolioCountersLO and
 * PortfolioCountersResponse.
 */
package ua.gartevan.cosmos.request.subscription.position

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.PortfolioCountersResponse
import com.fenvetro.dxmobile.cosmos.model.lo.PortfolioCountersLO

import kotlinx.coroutines.ExperimentalCoroutinesApi

import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class PortfolioCountersSubscriptionExecutor(app: CosmosApplication) :
    SubscriptionExecutor<RequestParams, PortfolioCountersLO, PortfolioCountersResponse>(app) {

    /**
     * The params are not consulted: every request gets whatever PortfolioCountersLO.getInstance
     * returns for the application's registry, so nothing request-specific is applied to the live
     * object here.
     */
    override fun getLiveObject(params: RequestParams): PortfolioCountersLO =
        PortfolioCountersLO.getInstance(app.registry)
}
