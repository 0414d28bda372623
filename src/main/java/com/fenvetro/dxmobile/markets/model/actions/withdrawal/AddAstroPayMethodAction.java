/*
 * Adds an AstroPay withdrawal method from a comment, a beneficiary name and a phone number. The
 * chained setters store each value and return the action. constructLiveObject fetches an
 * AddAstroPayMethodLO for the key, and constructActionRequest copies the three fields into the
 * request that this live object creates. Values are read only at build time, so the setters may
 * run in any order before it.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddAstroPayMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddAstroPayMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddAstroPayMethodAction extends AbstractAtomicRequestPerformer {

	/**
	 * Each of these stays null until its setter runs, and is then passed to the request as null.
	 */
	private String comment;
	private String beneficiaryName;
	private String phoneNumber;

	public AddAstroPayMethodAction(final AtomicRequestContext context, final LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(final LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		final AddAstroPayMethodLO liveObjectTyped = (AddAstroPayMethodLO) liveObject;
		final AddAstroPayMethodRequest request = liveObjectTyped.newRequest();
		request.setComment(comment);
		request.setBeneficiaryName(beneficiaryName);
		// The phoneNumber field feeds the request's phone property.
		request.setPhone(phoneNumber);

		return request;
	}

	@Override
	protected LiveObject constructLiveObject(final String key, final LiveObjectRegistry registry) {
		return AddAstroPayMethodLO.getInstance(registry, key);
	}

	public AddAstroPayMethodAction setBeneficiaryName(String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
		return this;
	}

	public AddAstroPayMethodAction setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public AddAstroPayMethodAction setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		return this;
	}
}
