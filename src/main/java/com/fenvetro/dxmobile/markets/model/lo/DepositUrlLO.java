/*
 * Supplies the deposit URL live object for a contract id, defaulting to "DepositUrl", and creates
 * deposit URL requests from it. getInstance returns the registered instance, or builds one from an
 * empty DepositUrlResponseTO and registers it when the registry returns null, so repeated calls
 * share one object.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlRequestTO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Live object that processes deposit URL requests and responses.
 */
public class DepositUrlLO extends AbstractLO {

    /**
     * Only subclasses can pass a custom starting response; getInstance uses the private
     * constructor.
     */
    protected DepositUrlLO(final String contractId, UpdateResponse initResponse) {
        super(contractId, initResponse);
    }

    public static DepositUrlLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "DepositUrl");
    }

    private DepositUrlLO(final String contractId) {
        super(contractId, new DepositUrlResponseTO());
    }

    public static DepositUrlLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        DepositUrlLO depositUrlLO = (DepositUrlLO)loRegistry.getLiveObject(contractId);
        if (depositUrlLO == null) {
            depositUrlLO = new DepositUrlLO(contractId);
            loRegistry.register(depositUrlLO);
        }
        return depositUrlLO;
    }

    public DepositUrlRequestTO newDepositUrlRequest() {
        // The request is returned unchanged, so any fields are set by the caller.
        DepositUrlRequestTO request = (DepositUrlRequestTO)newChangeRequest();
        return request;
    }
}
