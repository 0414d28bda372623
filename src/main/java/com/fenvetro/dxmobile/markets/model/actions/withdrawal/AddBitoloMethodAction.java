/*
 * Adds a Bitolo withdrawal method from a comment, a pixKey and a civilIdNumber. The chained
 * setters record each value and return the action. constructLiveObject obtains an
 * AddBitoloMethodLO by key, and constructActionRequest copies the three fields into that live
 * object's new request. The setters may be called in any order, since nothing is read until the
 * request is built.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddBitoloMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddBitoloMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddBitoloMethodAction extends AbstractAtomicRequestPerformer {

	/**
	 * Each field is null until its setter runs, and a null value is copied into the request
	 * unchanged.
	 */
	private String comment;
	private String pixKey;
	private String civilIdNumber;

	public AddBitoloMethodAction(final AtomicRequestContext context, final LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(final LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		final AddBitoloMethodLO liveObjectTyped = (AddBitoloMethodLO) liveObject;
		final AddBitoloMethodRequest request = liveObjectTyped.newRequest();
		request.setComment(comment);
		request.setPixKey(pixKey);
		request.setCivilIdNumber(civilIdNumber);

		return request;
	}

	@Override
	protected LiveObject constructLiveObject(final String key, final LiveObjectRegistry registry) {
		return AddBitoloMethodLO.getInstance(registry, key);
	}

	public AddBitoloMethodAction setCivilIdNumber(String civilIdNumber) {
		this.civilIdNumber = civilIdNumber;
		return this;
	}

	public AddBitoloMethodAction setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public AddBitoloMethodAction setPixKey(String pixKey) {
		this.pixKey = pixKey;
		return this;
	}
}
