/*
 * Plugs account changes into AbstractAtomicRequestPerformer by filling its two hooks. One fetches
 * the AccountLO registered under a property key, and the other turns a live object into a fresh
 * change request from that object. The context and listener go to the superclass unchanged, and
 * this class holds no state of its own.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountAction extends AbstractAtomicRequestPerformer {

    public AccountAction(AtomicRequestContext atomicRequestContext, LiveObjectListener liveObjectListener) {
        super(atomicRequestContext, liveObjectListener);
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectProperty, LiveObjectRegistry liveObjectRegistry) {
        // Each action gets its own account live object under its key, apart from the account
        // subscription's.
        return AccountLO.getInstance(liveObjectProperty, liveObjectRegistry);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast works only if the object passed in is an AccountLO, such as the one
        // constructLiveObject returns; any other LiveObject type throws ClassCastException here.
        return ((AccountLO) liveObject).newChangeRequest();
    }
}
