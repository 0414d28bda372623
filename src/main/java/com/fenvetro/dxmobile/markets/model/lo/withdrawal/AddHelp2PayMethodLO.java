/*
 * Holds one LiveObject per registry name for the AddHelp2PayMethod request and response types.
 * getInstance looks it up, or creates and registers it with an AddHelp2PayMethodResponse template,
 * defaulting the name to "addHelp2PayMethodRequest".
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHelp2PayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddHelp2PayMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddHelp2PayMethodLO extends LiveObject {

    public static AddHelp2PayMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addHelp2PayMethodRequest");
    }

    public static AddHelp2PayMethodLO getInstance(LiveObjectRegistry registry, String name) {
        // If a different type is bound to the name, this cast fails.
        AddHelp2PayMethodLO model = (AddHelp2PayMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddHelp2PayMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddHelp2PayMethodLO(String name) {
        super(name, new AddHelp2PayMethodResponse());
    }

    public AddHelp2PayMethodRequest newRequest() {
        // The inherited change request is cast to AddHelp2PayMethodRequest and returned without
        // any fields being set here.
        AddHelp2PayMethodRequest request = (AddHelp2PayMethodRequest) newChangeRequest();
        return request;
    }
}
