/*
 * Registry-shared LiveObject with an AddMoneyBookersMethodResponse template, created on demand by
 * getInstance under the given name or "addMoneyBookersMethodRequest". newRequest supplies
 * AddMoneyBookersMethodRequest instances from the inherited change-request factory.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddMoneyBookersMethodLO extends LiveObject {

    public static AddMoneyBookersMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addMoneyBookersMethodRequest");
    }

    public static AddMoneyBookersMethodLO getInstance(LiveObjectRegistry registry, String name) {
        // The lookup precedes creation so the registry keeps a single instance per name; a new
        // object is registered before it is returned.
        AddMoneyBookersMethodLO model = (AddMoneyBookersMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddMoneyBookersMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddMoneyBookersMethodLO(String name) {
        super(name, new AddMoneyBookersMethodResponse());
    }

    public AddMoneyBookersMethodRequest newRequest() {
        // Only a cast; this class adds no request setup of its own.
        AddMoneyBookersMethodRequest request = (AddMoneyBookersMethodRequest) newChangeRequest();
        return request;
    }
}
