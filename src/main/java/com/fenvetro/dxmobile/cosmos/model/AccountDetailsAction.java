/*
 * Builds account details requests for AbstractAtomicRequestPerformer. The action kind and force
 * flag given to the constructor are kept in fields. Each call to constructActionRequest copies
 * them into a new AccountDetailsRequest taken from the AccountDetailsLO that the registry holds
 * under the property key.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.api.account.AccountDetailsActionEnum;
import com.fenvetro.dxmarket.api.account.AccountDetailsRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.model.lo.AccountDetailsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountDetailsAction extends AbstractAtomicRequestPerformer {

    /**
     * Protected and non-final, so a subclass can change the action or force flag before a request
     * is built; the change reaches only requests built afterwards.
     */
    protected AccountDetailsActionEnum action;
    protected boolean force;

    public AccountDetailsAction(AtomicRequestContext atomicRequestContext, LiveObjectListener liveObjectListener, boolean force, AccountDetailsActionEnum action) {
        super(atomicRequestContext, liveObjectListener);
        this.action = new AccountDetailsActionEnum();
        this.action = action;
        this.force = force;
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectProperty, LiveObjectRegistry liveObjectRegistry) {
        // The registry comes first in this getInstance call, unlike AccountLO.getInstance, which
        // takes the property first.
        return AccountDetailsLO.getInstance(liveObjectRegistry, liveObjectProperty);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast throws ClassCastException if the live object is not an AccountDetailsLO.
        AccountDetailsRequest request =  ((AccountDetailsLO) liveObject).newAccountDetailsRequest();
        request.setAction(action);
        request.setForce(force);
        return request;
    }
}
