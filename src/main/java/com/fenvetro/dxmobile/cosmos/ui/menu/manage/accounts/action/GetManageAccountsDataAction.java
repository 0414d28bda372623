/*
 * Requests the manage-accounts data for a user. constructLiveObject gives the per-user
 * AccountsInfoLO from the registry, and constructActionRequest turns it into its manage-accounts
 * request with no extra parameters, so the action needs nothing beyond its context and listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.AccountsInfoLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class GetManageAccountsDataAction extends AbstractAtomicRequestPerformer {

    public GetManageAccountsDataAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // Relies on the live object being the AccountsInfoLO from constructLiveObject; any other
        // type throws ClassCastException.
        return ((AccountsInfoLO) liveObject).newManageAccountsRequest();
    }

    @Override
    protected LiveObject constructLiveObject(String userId, LiveObjectRegistry registry) {
        return AccountsInfoLO.getInstance(registry, userId);
    }
}
