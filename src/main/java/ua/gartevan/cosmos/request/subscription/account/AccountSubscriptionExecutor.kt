/*
 * Backs the account subscription with the AccountLO that getInstance returns for the application's
 * registry, typed to AccountsResponseTO. The params are ignored, so the result depends only on
 * that registry.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class AccountSubscriptionExecutor(app: CosmosApplication) :
        SubscriptionExecutor<RequestParams, AccountLO, AccountsResponseTO>(app) {

    override fun getLiveObject(params: RequestParams): AccountLO =
            AccountLO.getInstance(app.registry)
}
