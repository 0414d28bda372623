/*
 * Turns CreateAccountParams into a ManageAccountsCreateAccountAction. createPerformer fills a new
 * CreateTradingAccountRequestTO from the params, then hands it to a new action together with the
 * request context and listener.
 */
package ua.ralnorex.cosmos.request.createaccount

import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.ManageAccountsCreateAccountAction
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class CreateAccountActionExecutor(app: CosmosApplication) : ActionExecutor<CreateAccountParams, ManageAccountsCreateAccountAction, CreateTradingAccountResponse>(app) {

    override fun createPerformer(params: CreateAccountParams, context: AtomicRequestContext, listener: LiveObjectListener): ManageAccountsCreateAccountAction {
        val to = CreateTradingAccountRequestTO()
        to.setTradingAccountInstrumentType(params.instrumentType)
        to.setCurrency(params.currency)
        // Platform type and account type are optional. When either is null its setter is skipped,
        // so the transfer object keeps its own value for that field.
        params.tradePlatformType?.let { tpte -> to.setTradePlatformType(tpte) }
        params.accountType?.let { tate -> to.setTradingAccountTypeEnum(tate) }
        // Leverage is set only for instrument types that ManageAccountUtils does not treat as
        // share dealing. A share dealing request therefore never carries the leverage from params.
        if (!ManageAccountUtils.isShareDealingInstrumentType(params.instrumentType)) {
            to.setLeverage(params.leverage)
        }
        return ManageAccountsCreateAccountAction(context, listener).setCreateTradingAccountRequestTO(to)
    }
}
