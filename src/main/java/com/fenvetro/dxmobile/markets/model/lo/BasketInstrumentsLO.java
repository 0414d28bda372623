/*
 * Provides the per-contract basket instruments live object and a way to ask for a fresh instrument
 * list. requestBasketInstruments builds a timestamped request through newBasketInstrumentsRequest
 * and passes it to requestChange. getInstance returns the registered object for the id, creating
 * and registering one only when none is found.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.order.BasketInstrumentsRequestTO;
import com.fenvetro.dxmarket.api.order.BasketInstrumentsResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class BasketInstrumentsLO extends AbstractLO {

    /**
     * Lets subclasses start from their own initial response; getInstance uses the private
     * constructor, which starts from an empty BasketInstrumentsResponseTO.
     */
    protected BasketInstrumentsLO(String contractId, UpdateResponse initResponse) {
        super(contractId, initResponse);
    }

    public static BasketInstrumentsLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "basketInstrumentsLO");
    }

    private BasketInstrumentsLO(final String contractId) {
        super(contractId, new BasketInstrumentsResponseTO());
    }

    public static BasketInstrumentsLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        BasketInstrumentsLO basketInstrumentsLO = (BasketInstrumentsLO)loRegistry.getLiveObject(contractId);
        if (basketInstrumentsLO == null) {
            basketInstrumentsLO = new BasketInstrumentsLO(contractId);
            loRegistry.register(basketInstrumentsLO);
        }
        return basketInstrumentsLO;
    }


    public BasketInstrumentsRequestTO newBasketInstrumentsRequest() {
        BasketInstrumentsRequestTO request = (BasketInstrumentsRequestTO)newChangeRequest();
        // Each request carries its build time in epoch milliseconds.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }

    public void requestBasketInstruments() {
        requestChange(newBasketInstrumentsRequest());
    }
}
