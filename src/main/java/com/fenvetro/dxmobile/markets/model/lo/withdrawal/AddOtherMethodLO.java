/*
 * Registry-shared LiveObject with an AddOtherMethodResponse template. getInstance returns the
 * instance bound to a name, defaulting to "addOtherMethodRequest" and creating and registering it
 * when absent, and newRequest returns an AddOtherMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddOtherMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddOtherMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddOtherMethodLO extends LiveObject {

    public static AddOtherMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addOtherMethodRequest");
    }

    public static AddOtherMethodLO getInstance(LiveObjectRegistry registry, String name) {
        // Only a null lookup leads to construction, so calls with the same name share the first
        // registered instance.
        AddOtherMethodLO model = (AddOtherMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddOtherMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddOtherMethodLO(String name) {
        super(name, new AddOtherMethodResponse());
    }

    public AddOtherMethodRequest newRequest() {
        AddOtherMethodRequest request = (AddOtherMethodRequest) newChangeRequest();
        return request;
    }
}
