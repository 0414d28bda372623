/*
 * Sends a create-trading-account request through the atomic request performer. constructLiveObject
 * supplies the per-user ManageAccountsAccountCreateLO, and constructActionRequest asks it for a
 * new request and attaches the account details stored by the setter; if the setter was never
 * called, the request is given null.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action;

import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequest;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.ManageAccountsAccountCreateLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ManageAccountsCreateAccountAction extends AbstractAtomicRequestPerformer {

    public ManageAccountsCreateAccountAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast relies on the live object being the one returned by constructLiveObject; any
        // other type throws ClassCastException.
        CreateTradingAccountRequest request =
                ((ManageAccountsAccountCreateLO) liveObject).newManageAccountsAccountCreateRequest();
        request.setCreateTradingAccountRequest(createTradingAccountRequestTO);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String userId, LiveObjectRegistry registry) {
        return ManageAccountsAccountCreateLO.getInstance(registry, userId);
    }

    /**
     * Declared after the methods that read it; holds the account details attached to each built
     * request and stays null until setCreateTradingAccountRequestTO runs.
     */
    private CreateTradingAccountRequestTO createTradingAccountRequestTO;

    /**
     * Returns this, so the details can be set in the same expression that creates the action.
     */
    public ManageAccountsCreateAccountAction setCreateTradingAccountRequestTO(CreateTradingAccountRequestTO createTradingAccountRequestTO) {
        this.createTradingAccountRequestTO = createTradingAccountRequestTO; return this;
    }
}
