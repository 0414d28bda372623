/*
 * Requests account classification data as a one-shot atomic action: constructLiveObject fetches
 * the AccountClassificationLO for an id from the registry, and constructActionRequest turns that
 * same object into its account-classification change request.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.elective.professional.AccountClassificationLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountClassificationAction extends AbstractAtomicRequestPerformer {

    public AccountClassificationAction(final AtomicRequestContext context, final LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(final LiveObject lo) {
        // The cast assumes lo came from constructLiveObject; any other LiveObject type throws
        // ClassCastException.
        return ((AccountClassificationLO) lo).newAccountClassificationRequest();
    }

    @Override
    protected LiveObject constructLiveObject(final String id, final LiveObjectRegistry registry) {
        return AccountClassificationLO.getInstance(registry, id);
    }

}
