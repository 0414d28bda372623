/*
 * Adds a Help2Pay withdrawal method from a bank name, a bank user name, a comment and a document
 * id. The chained setters store each value and return the action, and getDocumentId exposes the
 * stored id. constructLiveObject fetches an AddHelp2PayMethodLO by key. constructActionRequest
 * copies the four fields into that live object's new request, reading them only at build time.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHelp2PayMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddHelp2PayMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddHelp2PayMethodAction extends AbstractAtomicRequestPerformer {

	/**
	 * Each field is null until its setter runs, and is then handed to the request as null.
	 */
	private String comment;
	private String bankName;
	private String bankUserName;
	private String documentId;

	public AddHelp2PayMethodAction(final AtomicRequestContext context, final LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(final LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		final AddHelp2PayMethodLO liveObjectTyped = (AddHelp2PayMethodLO) liveObject;
		final AddHelp2PayMethodRequest request = liveObjectTyped.newRequest();
		request.setBankName(bankName);
		request.setBankUserName(bankUserName);
		request.setComment(comment);
		request.setDocumentId(documentId);

		return request;
	}

	@Override
	protected LiveObject constructLiveObject(final String key, final LiveObjectRegistry registry) {
		return AddHelp2PayMethodLO.getInstance(registry, key);
	}

	/**
	 * Returns the stored document id, or null before setDocumentId runs; reading it does not
	 * change any request.
	 */
	public String getDocumentId() {
		return documentId;
	}

	public AddHelp2PayMethodAction setBankName(String bankName) {
		this.bankName = bankName;
		return this;
	}

	public AddHelp2PayMethodAction setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
		return this;
	}

	public AddHelp2PayMethodAction setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public AddHelp2PayMethodAction setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
	}
}
