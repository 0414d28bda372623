/*
 * Adds an EeziePay withdrawal method from a bank name, a bank user name, a document id and a
 * comment. The chained setters store each value and return the action, and getDocumentId reads the
 * stored id back. constructLiveObject fetches an AddEeziePayMethodLO by key.
 * constructActionRequest copies the four fields into that live object's new request when it runs,
 * so the setters must come first.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddEeziePayMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddEeziePayMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddEeziePayMethodAction extends AbstractAtomicRequestPerformer {

	/**
	 * Each field is null until its setter runs, and a null value reaches the request unchanged.
	 */
	private String comment;
	private String bankName;
	private String bankUserName;
	private String documentId;

	public AddEeziePayMethodAction(final AtomicRequestContext context, final LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(final LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		final AddEeziePayMethodLO liveObjectTyped = (AddEeziePayMethodLO) liveObject;
		final AddEeziePayMethodRequest request = liveObjectTyped.newRequest();
		request.setComment(comment);
		request.setDocumentId(documentId);
		request.setBankName(bankName);
		request.setBankUserName(bankUserName);

		return request;
	}

	@Override
	protected LiveObject constructLiveObject(final String key, final LiveObjectRegistry registry) {
		return AddEeziePayMethodLO.getInstance(registry, key);
	}

	/**
	 * Returns the stored document id, null if setDocumentId has not been called.
	 */
	public String getDocumentId() {
		return documentId;
	}

	public AddEeziePayMethodAction setBankName(String bankName) {
		this.bankName = bankName;
		return this;
	}

	public AddEeziePayMethodAction setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
		return this;
	}

	public AddEeziePayMethodAction setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public AddEeziePayMethodAction setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
	}
}
