/*
 * Submits a withdrawal. constructLiveObject resolves the named WithdrawalLO, and
 * constructActionRequest takes a new WithdrawalRequestTO from it and attaches the withdrawal
 * method object given at construction.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.WithdrawalLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class WithdrawalAction extends AbstractAtomicRequestPerformer {

	/**
	 * Typed as the abstract method class, so any concrete withdrawal method subclass can be
	 * passed. It is handed to the request without being copied here.
	 */
	private final AbstractWithdrawalMethodTO methodTO;

	public WithdrawalAction(AtomicRequestContext requestContext, LiveObjectListener lol,
							AbstractWithdrawalMethodTO methodTO) {
		super(requestContext, lol);
		this.methodTO = methodTO;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		WithdrawalRequestTO request = ((WithdrawalLO) o).newWithDrawalRequest();
		request.setMethodTO(methodTO);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return WithdrawalLO.getInstance(registry, name);
	}
}
