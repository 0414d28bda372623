/*
 * Adds a crypto withdrawal method from a wallet id, a currency name, a document id and a comment.
 * The chained setters store these values and return the action, and getDocumentId reads one of
 * them back. constructLiveObject fetches an AddCryptoMethodLO by key. constructActionRequest
 * copies all four fields into the request that live object creates, reading them only at that
 * moment.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddCryptoMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddCryptoMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddCryptoMethodAction extends AbstractAtomicRequestPerformer {

	/**
	 * Each of these fields stays null until its setter runs, and is then passed to the request as
	 * null.
	 */
	private String cryptoWalletId;
	private String cryptoCurrencyName;
	private String comment;
	private String documentId;

	public AddCryptoMethodAction(final AtomicRequestContext context, final LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(final LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		final AddCryptoMethodLO liveObjectTyped = (AddCryptoMethodLO) liveObject;
		final AddCryptoMethodRequest request = liveObjectTyped.newRequest();
		request.setCryptoCurrencyName(cryptoCurrencyName);
		request.setCryptoWalletId(cryptoWalletId);
		request.setDocumentId(documentId);
		request.setComment(comment);

		return request;
	}

	@Override
	protected LiveObject constructLiveObject(final String key, final LiveObjectRegistry registry) {
		return AddCryptoMethodLO.getInstance(registry, key);
	}

	/**
	 * Returns the stored document id, or null before setDocumentId runs; calling it has no effect
	 * on any request.
	 */
	public String getDocumentId() {
		return documentId;
	}

	public AddCryptoMethodAction setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public AddCryptoMethodAction setCryptoCurrencyName(String cryptoCurrencyName) {
		this.cryptoCurrencyName = cryptoCurrencyName;
		return this;
	}

	public AddCryptoMethodAction setCryptoWalletId(String cryptoWalletId) {
		this.cryptoWalletId = cryptoWalletId;
		return this;
	}

	public AddCryptoMethodAction setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
	}
}
