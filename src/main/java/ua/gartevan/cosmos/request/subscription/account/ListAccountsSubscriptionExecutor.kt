/*
 * Ties the accounts subscription to an existing action. For each call to createPerformer, the
 * executor builds a GetManageAccountsDataAction from the request context and listener, and its
 * results are typed as ManageAccountsResponse.
 */
package ua.gartevan.cosmos.request.subscription.account

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.GetManageAccountsDataAction
import com.fenvetro.mobtr.model.LiveObjectListener

import kotlinx.coroutines.ExperimentalCoroutinesApi

import ua.gartevan.cosmos.request.ActionExecutor
import ua.gartevan.cosmos.request.RequestParams

@ExperimentalCoroutinesApi
class ListAccountsSubscriptionExecutor(app: CosmosApplication) : ActionExecutor<
    RequestParams,
    GetManageAccountsDataAction,
    ManageAccountsResponse
    >(app) {
  // Unlike the free-form executors, this one passes the caller's context straight through and sets
  // no path or body; the params are not read.
  override fun createPerformer(
    params: RequestParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
  ) = GetManageAccountsDataAction(context, listener)
}
