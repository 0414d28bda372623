/*
 * Builds a commission request from the charging method, account id, amount and symbol held in this
 * action. constructLiveObject fetches a CommissionLO from the registry for a key.
 * constructActionRequest casts the live object it receives to CommissionLO and fills a new request
 * from it. The fields are read only when the request is built, so the setters must run before
 * that.
 */
package com.fenvetro.dxmobile.markets.model.actions;

import com.fenvetro.dxmarket.api.commission.ChargingMethodEnum;
import com.fenvetro.dxmarket.api.commission.CommissionsRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.CommissionLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class GetCommissionAction extends AbstractAtomicRequestPerformer {
	/**
	 * Any field whose setter has not run keeps its Java default when the request is built: null
	 * for chargingMethod and symbol, 0 for accountId and amount.
	 */
	private ChargingMethodEnum chargingMethod;
	private int accountId;
	private long amount;
	private String symbol;

	public GetCommissionAction(final AtomicRequestContext context, final LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		CommissionLO lo = (CommissionLO) liveObject;
		CommissionsRequestTO request = lo.newChangeRequest();
		request.setChargingMethod(chargingMethod);
		request.setAccountId(accountId);
		request.setAmount(amount);
		request.setSymbol(symbol);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String key, LiveObjectRegistry registry) {
		return CommissionLO.getInstance(registry, key);
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setChargingMethod(ChargingMethodEnum chargingMethod) {
		this.chargingMethod = chargingMethod;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
}
