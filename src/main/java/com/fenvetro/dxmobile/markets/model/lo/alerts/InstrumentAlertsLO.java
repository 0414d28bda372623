/*
 * Shares one live object per name for instrument alerts, seeded with an InstrumentAlertsResponse.
 * getInstance finds or registers it, and newAlertsRequest returns a change request cast to
 * InstrumentAlertsRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.alerts;

import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsRequest;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class InstrumentAlertsLO extends AbstractLO {

    public static InstrumentAlertsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "instrumentAlertsLO");
    }

    public static InstrumentAlertsLO getInstance(LiveObjectRegistry registry, String name) {
        // A new instance is created and registered only when the name is unbound; an existing
        // object of another type under the name fails the cast.
        InstrumentAlertsLO model = (InstrumentAlertsLO)registry.getLiveObject(name);
        if (model == null) {
            model = new InstrumentAlertsLO(name);
            registry.register(model);
        }
        return model;
    }

    private InstrumentAlertsLO(String name) {
        super(name, new InstrumentAlertsResponse());
    }

    public InstrumentAlertsRequest newAlertsRequest() {
        InstrumentAlertsRequest request = (InstrumentAlertsRequest)newChangeRequest();
        // Each new request carries System.currentTimeMillis() from the moment it was created.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }
}
