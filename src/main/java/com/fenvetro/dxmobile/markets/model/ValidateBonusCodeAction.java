/*
 * Checks a bonus code against a phone number. constructLiveObject resolves the named
 * ValidateBonusCodeLO, and constructActionRequest fills a new request from it with the bonus code,
 * country code and phone captured at construction.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.ValidateBonusCodeLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ValidateBonusCodeAction extends AbstractAtomicRequestPerformer {

	private final int countryCode;
	private final String phone;
	private final String bonusCode;

	/**
	 * The int parameter named code is the country code; the bonus code is the last argument.
	 */
	public ValidateBonusCodeAction(AtomicRequestContext requestContext, LiveObjectListener lol,
								   int code, String phone, String bonusCode) {
		super(requestContext, lol);
		this.countryCode = code;
		this.phone = phone;
		this.bonusCode = bonusCode;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		ValidateBonusCodeActionRequestTO request = ((ValidateBonusCodeLO) o).newValidateBonusCodeRequest();
		// setCode receives the bonus code, not the country code, which goes to setCountryCode.
		request.setCode(bonusCode);
		request.setCountryCode(countryCode);
		request.setPhone(phone);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return ValidateBonusCodeLO.getInstance(registry, name);
	}
}
