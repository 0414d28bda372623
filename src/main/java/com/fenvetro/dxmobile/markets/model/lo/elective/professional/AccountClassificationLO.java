/*
 * Live object for account classification, seeded with an AccountClassificationResponse, which
 * getInstance finds or registers under a name. Its overridden newChangeRequest flips a dummy field
 * between "a" and "b" relative to the current state's change request.
 * newAccountClassificationRequest reaches that override through virtual dispatch.
 */
package com.fenvetro.dxmobile.markets.model.lo.elective.professional;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationRequest;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountClassificationLO extends AbstractLO {

    protected AccountClassificationLO(String name, UpdateResponse template) {
        super(name, template);
    }

    public static AccountClassificationLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "AccountClassification");
    }

    private AccountClassificationLO(String name) {
        super(name, new AccountClassificationResponse());
    }

    public static AccountClassificationLO getInstance(LiveObjectRegistry registry, String name) {
        AccountClassificationLO model = (AccountClassificationLO)registry.getLiveObject(name);
        if (model == null) {
            model = new AccountClassificationLO(name);
            registry.register(model);
        }
        return model;
    }

    public AccountClassificationRequest newAccountClassificationRequest() {
        return (AccountClassificationRequest)newChangeRequest();
    }

	/**
	 * Synchronized on this instance, so reading the current change request and setting the new
	 * dummy happen under one lock.
	 */
	@Override
	public synchronized ChangeRequest newChangeRequest() {
		AccountClassificationRequest request = (AccountClassificationRequest) super.newChangeRequest();
		// Alternate the dummy value so each request differs from the current one
		AccountClassificationRequest cr = (AccountClassificationRequest)getCurrent().getChangeRequest();
		// Worked case: a current dummy of "a" gives "b", while "b" or any other non-null value
		// gives "a". The current dummy must be non-null, since equals is called on it.
		request.setDummy((cr.getDummy().equals("a") ? "b" : "a"));
		return request;
	}
}
