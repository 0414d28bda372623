/*
 * Sends an accounts funds transfer request through the atomic request performer.
 * constructLiveObject supplies the per-user AccountsFundsTransferLO from the registry.
 * constructActionRequest asks that live object for a new request and attaches the transfer details
 * stored by the setter; if the setter was never called, the request is given null.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action;

import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.AccountsFundsTransferLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountsFundsTransferAction extends AbstractAtomicRequestPerformer {

    /**
     * Transfer details copied into every request that constructActionRequest builds; null until
     * the setter runs.
     */
    private AccountFundsTransferRequestTO accountFundsTransferRequestTO;

    public AccountsFundsTransferAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast relies on the live object being the AccountsFundsTransferLO returned by
        // constructLiveObject; any other type throws ClassCastException.
        AccountsFundsTransferRequest request =
            ((AccountsFundsTransferLO) liveObject).newAccountsFundsTransferRequest();
        request.setFundsTransferRequest(accountFundsTransferRequestTO);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String userId, LiveObjectRegistry registry) {
        return AccountsFundsTransferLO.getInstance(registry, userId);
    }

    /**
     * Returns this, so the transfer details can be set in the same expression that creates the
     * action.
     */
    public AccountsFundsTransferAction setAccountFundsTransferRequestTO(
        AccountFundsTransferRequestTO accountFundsTransferRequestTO) {
        this.accountFundsTransferRequestTO = accountFundsTransferRequestTO; return this;
    }
}
