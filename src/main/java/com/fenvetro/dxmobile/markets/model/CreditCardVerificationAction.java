/*
 * Builds a credit-card request for one card as an atomic action, using the UserCreditCardsLO
 * looked up by id to create the request and stamping it with the card id given at construction.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CreditCardVerificationAction extends AbstractAtomicRequestPerformer {

    /**
     * Set only in the constructor, so every request from this instance names the same card.
     */
    private long creditCardId;

    public CreditCardVerificationAction(AtomicRequestContext atomicRequestContext, LiveObjectListener listener, long creditCardId) {
        super(atomicRequestContext, listener);
        this.creditCardId = creditCardId;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lo) {
        UserCreditCardsRequestTO requestTO = ((UserCreditCardsLO) lo).newCreditCardsRequest();
        // The id is applied after the request is created, so it replaces whatever card id the new
        // request held.
        requestTO.setCreditCardId(creditCardId);
        return requestTO;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return UserCreditCardsLO.getInstance(registry, id);
    }
}
