/*
 * Provides the sign-up currencies live object, defaulting to the id "currencies". It builds
 * currency requests and reads the currency list from the current response. getInstance returns the
 * registered object, or creates one from an empty SignUpCurrencyResponseTO and registers it.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyRequestTO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CurrenciesLO extends AbstractLO {

    private CurrenciesLO(final String contractId) {
        super(contractId, new SignUpCurrencyResponseTO());
    }

    public static CurrenciesLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "currencies");
    }

    protected CurrenciesLO(String contractId, UpdateResponse initResponse) {
        super(contractId, initResponse);
    }

    public static CurrenciesLO getInstance(LiveObjectRegistry loRegistry, String contractId) {

        CurrenciesLO currenciesLO = (CurrenciesLO)loRegistry.getLiveObject(contractId);

        if (currenciesLO == null) {
            currenciesLO = new CurrenciesLO(contractId);
            loRegistry.register(currenciesLO);
        }

        return currenciesLO;

    }

    // Alternates the dummy value so that each request differs from the current one
    public SignUpCurrencyRequestTO createCurrenciesRequest() {
        SignUpCurrencyRequestTO req = (SignUpCurrencyRequestTO)newChangeRequest();

        // The toggle reads the dummy of the request attached to the current response: "a" yields
        // "b", and any other value yields "a".
        String newDummy = ((SignUpCurrencyRequestTO)getCurrent().getChangeRequest()).getDummy().equals("a") ? "b" : "a";
        req.setDummy(newDummy);

        return req;
    }

    public ListTO getCurrenciesList() {
        // getCurrent is cast to SignUpCurrencyResponseTO, so this returns the list from whatever
        // response the object holds at the time of the call.
        return ((SignUpCurrencyResponseTO)getCurrent()).getSignUpCurrenciesList();
    }
}
