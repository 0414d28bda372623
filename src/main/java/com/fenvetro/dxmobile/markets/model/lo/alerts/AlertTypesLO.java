/*
 * Provides a registry-shared live object for alert types, with an AlertTypesResponse as its
 * template. Callers obtain it through getInstance, by default under "alertTypesLO", and build
 * requests with newRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.alerts;

import com.fenvetro.dxmarket.api.pricealerts.AlertTypesRequest;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AlertTypesLO extends AbstractLO {

    public static AlertTypesLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "alertTypesLO");
    }

    public static AlertTypesLO getInstance(LiveObjectRegistry registry, String name) {
        // The lookup comes first, so repeated calls with the same name return the instance
        // registered by the first call.
        AlertTypesLO model = (AlertTypesLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AlertTypesLO(name);
            registry.register(model);
        }
        return model;
    }

    private AlertTypesLO(String name) {
        super(name, new AlertTypesResponse());
    }

    public AlertTypesRequest newRequest() {
        AlertTypesRequest request = (AlertTypesRequest) newChangeRequest();
        // Stamps the request with the wall-clock time in milliseconds at creation.
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }
}
