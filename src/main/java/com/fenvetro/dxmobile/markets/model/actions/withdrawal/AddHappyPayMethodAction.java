/*
 * Adds a HappyPay withdrawal method from a comment, a bank name, a bank user name and a document
 * id. Each chained setter stores one value and returns the action. constructLiveObject fetches an
 * AddHappyPayMethodLO by key. constructActionRequest copies the four fields into the request this
 * live object creates. The values are read only then, so the setters can be called in any order
 * beforehand.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHappyPayMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddHappyPayMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddHappyPayMethodAction extends AbstractAtomicRequestPerformer {

	/**
	 * Each field stays null until its setter runs; unlike the crypto, EeziePay and Help2Pay
	 * actions, this one has no getter for documentId.
	 */
	private String comment;
	private String bankName;
	private String bankUserName;
	private String documentId;

	public AddHappyPayMethodAction(final AtomicRequestContext context, final LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(final LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		final AddHappyPayMethodLO liveObjectTyped = (AddHappyPayMethodLO) liveObject;
		final AddHappyPayMethodRequest request = liveObjectTyped.newRequest();
		request.setComment(comment);
		request.setBankName(bankName);
		request.setBankUserName(bankUserName);
		request.setDocumentId(documentId);

		return request;
	}

	@Override
	protected LiveObject constructLiveObject(final String key, final LiveObjectRegistry registry) {
		return AddHappyPayMethodLO.getInstance(registry, key);
	}

	public AddHappyPayMethodAction setBankName(String bankName) {
		this.bankName = bankName;
		return this;
	}

	public AddHappyPayMethodAction setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
		return this;
	}

	public AddHappyPayMethodAction setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public AddHappyPayMethodAction setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
	}
}
