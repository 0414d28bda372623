/*
 * Starts phone verification. constructLiveObject gets the named VerifySmsLO, and
 * constructActionRequest copies the country code, phone number and voice flag onto a new request
 * taken from it.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.VerifySmsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class VerifySmsAction extends AbstractAtomicRequestPerformer {

	private final int countryCode;
	private final String phone;
	/**
	 * Copied to setUseVoice. All three fields are final, so sending again with other values needs
	 * a new action.
	 */
	private final boolean useVoice;

	public VerifySmsAction(AtomicRequestContext requestContext, LiveObjectListener lol,
						   int countryCode, String phone, boolean useVoice) {
		super(requestContext, lol);
		this.countryCode = countryCode;
		this.phone = phone;
		this.useVoice = useVoice;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		// The cast needs the VerifySmsLO built by constructLiveObject; any other live object type
		// throws ClassCastException.
		VerifySmsActionRequestTO request = ((VerifySmsLO) o).newVerifySmsRequest();
		request.setCountryCode(countryCode);
		request.setPhone(phone);
		request.setUseVoice(useVoice);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return VerifySmsLO.getInstance(registry, name);
	}
}
