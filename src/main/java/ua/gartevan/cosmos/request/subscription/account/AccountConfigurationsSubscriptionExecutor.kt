/*
 * Backs the account-configurations subscription with a live object typed to
 * AccountConfigurationsResponse. getLiveObject ignores its params and returns whatever
 * AccountConfigurationsLO.getInstance gives for the application's registry.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmarket.api.manageaccounts.AccountConfigurationsResponse
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.lo.AccountConfigurationsLO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class AccountConfigurationsSubscriptionExecutor(
        app: CosmosApplication
) : SubscriptionExecutor<
        RequestParams,
        AccountConfigurationsLO,
        AccountConfigurationsResponse
        >(app) {

    override fun getLiveObject(params: RequestParams): AccountConfigurationsLO =
            AccountConfigurationsLO.getInstance(app.registry)
}
