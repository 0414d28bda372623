/*
 * Submits a sign-up as an atomic action: the MarketsSignUpTO given at construction is attached to
 * a request created by the MarketsSignUpLO found by id.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionRequestTO;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.model.lo.MarketsSignUpLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class MarketsSignUpAction extends AbstractAtomicRequestPerformer {

    /**
     * The same object is handed to every request this instance builds.
     */
    private final MarketsSignUpTO signUpTO;

    public MarketsSignUpAction(final AtomicRequestContext context, final LiveObjectListener listener, final MarketsSignUpTO signUpTO) {
        super(context, listener);
        this.signUpTO = signUpTO;
    }

    @Override
    protected ChangeRequest constructActionRequest(final LiveObject lo) {
        // The cast relies on lo being the MarketsSignUpLO returned by constructLiveObject; other
        // types fail.
        final MarketsSignUpActionRequestTO req = ((MarketsSignUpLO)lo).newSignUpRequest();
        req.setSignUpTO(signUpTO);
        return req;
    }

    @Override
    protected LiveObject constructLiveObject(final String id, final LiveObjectRegistry registry) {
        return MarketsSignUpLO.getInstance(registry, id);
    }

}
