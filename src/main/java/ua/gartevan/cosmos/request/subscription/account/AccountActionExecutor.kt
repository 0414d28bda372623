/*
 * Supplies the generic action executor with an AccountAction, typed to an AccountsResponseTO
 * result. createPerformer ignores its params and builds each action from the context and listener
 * alone, so any RequestParams can drive it.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.model.AccountAction
import com.fenvetro.mobtr.model.LiveObjectListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.gartevan.cosmos.request.ActionExecutor
import ua.gartevan.cosmos.request.RequestParams

@ExperimentalCoroutinesApi
class AccountActionExecutor(app: CosmosApplication) :
        ActionExecutor<RequestParams, AccountAction, AccountsResponseTO>(app) {

    override fun createPerformer(
            params: RequestParams,
            context: AtomicRequestContext,
            listener: LiveObjectListener
    ): AccountAction = AccountAction(context, listener)
}
