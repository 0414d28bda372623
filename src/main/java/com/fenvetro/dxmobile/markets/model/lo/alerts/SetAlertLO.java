/*
 * Holds the live object for setting an alert, with a SetAlertResponse as template. getInstance
 * returns the registered instance for a name, creating it under "setAlertLO" by default, and
 * newSetAlertRequest hands out a typed change request.
 */
package com.fenvetro.dxmobile.markets.model.lo.alerts;

import com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SetAlertLO extends AbstractLO {
    
    public static SetAlertLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "setAlertLO");
    }

    public static SetAlertLO getInstance(LiveObjectRegistry registry, String name) {
        SetAlertLO model = (SetAlertLO) registry.getLiveObject(name);
        if (model == null) {
            model = new SetAlertLO(name);
            registry.register(model);
        }
        return model;
    }

    private SetAlertLO(String name) {
        super(name, new SetAlertResponse());
    }

    public SetAlertRequest newSetAlertRequest() {
        // Unlike the two other alert objects, no timestamp is set here; the request is returned as
        // the inherited factory built it.
        SetAlertRequest request = (SetAlertRequest)newChangeRequest();
        return request;
    }
}
