/*
 * Builds the account-to-account funds transfer action for the request framework from
 * EditFundTransferParams.
 */
package ua.ralnorex.cosmos.request

import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.AccountsFundsTransferAction
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.ActionExecutor

class EditFundTransferExecutor(
    app: CosmosApplication,
) : ActionExecutor<EditFundTransferParams, AccountsFundsTransferAction, AccountsFundsTransferResponse?>(app) {


    /**
     * ActionExecutor supplies the request context and listener, and the returned action is
     * constructed with both.
     */
    override fun createPerformer(
        params: EditFundTransferParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener,
    ): AccountsFundsTransferAction {
        // Maps the params one to one onto the transfer TO: origin to the source account,
        // destination to the target account, amountToTransfer as given with no unit conversion,
        // and the loseBonuses flag.
        val accountFundsTransferRequestTO = AccountFundsTransferRequestTO().apply {
            setFromPlatformAccountId(params.originAccountId)
            setToPlatformAccountId(params.destinationAccountId)
            setAmount(params.amountToTransfer)
            setLoseBonuses(params.loseBonuses)
        }

        return AccountsFundsTransferAction(context, listener).apply {
            this.setAccountFundsTransferRequestTO(accountFundsTransferRequestTO)
        }

    }


}
