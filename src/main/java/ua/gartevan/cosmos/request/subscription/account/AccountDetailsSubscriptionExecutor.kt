/*
 * Serves the account-details subscription from the live object that AccountDetailsLO.getInstance
 * returns for the application's registry.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmarket.api.account.AccountDetailsResponse
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.lo.AccountDetailsLO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class AccountDetailsSubscriptionExecutor(app: CosmosApplication) :
        SubscriptionExecutor<
                AccountDetailsSubscriptionParams,
                AccountDetailsLO,
                AccountDetailsResponse
                >(app) {

    override fun getLiveObject(params: AccountDetailsSubscriptionParams): AccountDetailsLO {
        val instance = AccountDetailsLO.getInstance(app.registry)
        // action and forceUpdate are written onto the instance before it is returned. A later call
        // with other params overwrites them on whatever instance getInstance hands back.
        instance.action = params.action
        instance.forceUpdate = params.forceUpdate
        return instance
    }
}
