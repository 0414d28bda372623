/*
 * Keeps a deposit amounts live object per contract id, defaulting to "depositAmountsLO", and sends
 * deposit amounts requests from it. requestDocumentStatusUpdate builds a request through
 * newDepositAmountsRequest and passes it to requestChange. getInstance creates and registers an
 * object, starting from an empty DepositAmountsResponse, only when the registry has none.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsRequest;
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Live object that processes deposit amounts requests and responses.
 */
public class DepositAmountsLO extends AbstractLO {

    /**
     * Kept for subclasses that pass their own starting response; getInstance does not use it.
     */
    protected DepositAmountsLO(final String contractId, UpdateResponse initResponse) {
        super(contractId, initResponse);
    }

    public static DepositAmountsLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "depositAmountsLO");
    }

    private DepositAmountsLO(final String contractId) {
        super(contractId, new DepositAmountsResponse());
    }

    public static DepositAmountsLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        DepositAmountsLO documentsLO = (DepositAmountsLO)loRegistry.getLiveObject(contractId);
        if (documentsLO == null) {
            documentsLO = new DepositAmountsLO(contractId);
            loRegistry.register(documentsLO);
        }
        return documentsLO;
    }

    public DepositAmountsRequest newDepositAmountsRequest() {
        DepositAmountsRequest request = (DepositAmountsRequest)newChangeRequest();
        // Flips the dummy on the new request itself: "a" becomes "b", and any other value becomes
        // "a".
        request.setDummy(request.getDummy().equals("a") ? "b" : "a");
        return request;
    }

    public void requestDocumentStatusUpdate() {
        requestChange(newDepositAmountsRequest());
    }
}
