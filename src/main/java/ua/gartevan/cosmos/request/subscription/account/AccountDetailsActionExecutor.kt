/*
 * Creates AccountDetailsAction performers for the generic action executor, typed to an
 * AccountDetailsResponse result. Unlike the plain account executor, it passes the params'
 * forceUpdate flag and action through to each action it builds.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmarket.api.account.AccountDetailsResponse
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.AccountDetailsAction
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class AccountDetailsActionExecutor(app: CosmosApplication) :
        ActionExecutor<AccountDetailsSubscriptionParams, AccountDetailsAction, AccountDetailsResponse>(
                app
        ) {

    override fun createPerformer(
            params: AccountDetailsSubscriptionParams,
            context: AtomicRequestContext,
            listener: LiveObjectListener
    ): AccountDetailsAction =
            AccountDetailsAction(context, listener, params.forceUpdate, params.action)
}
