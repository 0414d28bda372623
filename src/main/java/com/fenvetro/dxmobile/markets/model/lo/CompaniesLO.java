/*
 * Looks up or registers the company sign-up live object for a given contract id and builds
 * timestamped company requests from it. There is no default id, so callers must pass one.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyRequest;
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CompaniesLO extends AbstractLO {

    /**
     * Public, but an object made directly is not registered; getInstance registers the one it
     * creates.
     */
    public CompaniesLO(String contractId) {
        super(contractId, new SignUpCompanyResponse());
    }

    public static CompaniesLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        CompaniesLO companiesLO = (CompaniesLO)loRegistry.getLiveObject(contractId);

        if (companiesLO == null) {
            companiesLO = new CompaniesLO(contractId);
            loRegistry.register(companiesLO);
        }
        return companiesLO;
    }

    public SignUpCompanyRequest createCompaniesRequest() {
        SignUpCompanyRequest changeRequest = (SignUpCompanyRequest)newChangeRequest();

        changeRequest.setTimestamp(System.currentTimeMillis());

        return changeRequest;
    }
}
