/*
 * Specializes SubscriptionExecutor for orders, typed to OrdersLO and OrdersResponseTO; its only
 * override returns the orders live object that getInstance supplies from the application registry,
 * and it ignores the request params.
 */
package ua.gartevan.cosmos.request.subscription.order

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.api.order.OrdersResponseTO
import com.fenvetro.dxmarket.client.model.lo.OrdersLO

import kotlinx.coroutines.ExperimentalCoroutinesApi

import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class OrdersSubscriptionExecutor(app: CosmosApplication) :
    SubscriptionExecutor<RequestParams, OrdersLO, OrdersResponseTO>(app) {
    override fun getLiveObject(params: RequestParams): OrdersLO = OrdersLO.getInstance(app.registry)
}
