/*
 * Specializes SubscriptionExecutor for positions, typed to PositionsLO and PositionsResponseTO.
 */
package ua.gartevan.cosmos.request.subscription.position

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.api.position.PositionsResponseTO
import com.fenvetro.dxmarket.client.model.lo.PositionsLO

import kotlinx.coroutines.ExperimentalCoroutinesApi

import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class PositionsSubscriptionExecutor(app: CosmosApplication) :
    SubscriptionExecutor<RequestParams, PositionsLO, PositionsResponseTO>(app) {
    /**
     * Params are ignored; the live object is whatever getInstance returns for the application's
     * registry, so no per-request state reaches it here.
     */
    override fun getLiveObject(params: RequestParams): PositionsLO = PositionsLO.getInstance(app.registry)
}
