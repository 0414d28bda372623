/*
 * Holds the user's credit-card live object in a registry and requests fresh card data for it.
 * getInstance reuses the object registered under the name, "withdrawal" by default, or registers a
 * new one with an empty UserCreditCardsResponseTO. requestUserCreditCardsUpdate builds a request
 * and passes it to requestChange, and getCreditCards casts the current response.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UserCreditCardsLO extends AbstractLO {
	
    protected UserCreditCardsLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static UserCreditCardsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "withdrawal");
    }

    private UserCreditCardsLO(String name) {
        super(name, new UserCreditCardsResponseTO());
    }

    public static UserCreditCardsLO getInstance(LiveObjectRegistry registry, String name) {
    	UserCreditCardsLO lo = (UserCreditCardsLO) registry.getLiveObject(name);
        if (lo == null) {
            lo = new UserCreditCardsLO(name);
            registry.register(lo);
        }
        return lo;    	
    }
    
    public UserCreditCardsResponseTO getCreditCards() {
    	return (UserCreditCardsResponseTO)getCurrent();
    }

    public UserCreditCardsRequestTO newCreditCardsRequest() {
        UserCreditCardsRequestTO request = (UserCreditCardsRequestTO)newChangeRequest();
        // The dummy is set opposite to the one on the current response's change request: "a" gives
        // "b", and anything else gives "a".
        request.setDummy(
	        	((UserCreditCardsRequestTO)getCurrent().getChangeRequest()).getDummy().equals("a") ? "b" : "a"
        );
        return request;
    }

    public void requestUserCreditCardsUpdate() {
        requestChange(newCreditCardsRequest());
    }
}
