/*
 * Wraps an AddHappyPayMethodResponse template in a LiveObject shared through the registry by name,
 * defaulting to "addHappyPayMethodRequest". Callers get it via getInstance and build change
 * requests through newRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHappyPayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHappyPayMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddHappyPayMethodLO extends LiveObject {

    public static AddHappyPayMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addHappyPayMethodRequest");
    }

    public static AddHappyPayMethodLO getInstance(LiveObjectRegistry registry, String name) {
        // Repeated calls with one name return the same registered object, because creation happens
        // only when the lookup yields null.
        AddHappyPayMethodLO model = (AddHappyPayMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddHappyPayMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddHappyPayMethodLO(String name) {
        super(name, new AddHappyPayMethodResponse());
    }

    public AddHappyPayMethodRequest newRequest() {
        AddHappyPayMethodRequest request = (AddHappyPayMethodRequest) newChangeRequest();
        return request;
    }
}
