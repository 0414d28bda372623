/*
 * Holds a LiveObject seeded with an AddMpesaMethodResponse, which getInstance looks up by name,
 * defaulting to "addMpesaMethodRequest", and registers on first use. newRequest returns the
 * inherited change request as an AddMpesaMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMpesaMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMpesaMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddMpesaMethodLO extends LiveObject {

    public static AddMpesaMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addMpesaMethodRequest");
    }

    public static AddMpesaMethodLO getInstance(LiveObjectRegistry registry, String name) {
        // When the name is already bound, that object is returned unchanged and no new instance is
        // created.
        AddMpesaMethodLO model = (AddMpesaMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddMpesaMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddMpesaMethodLO(String name) {
        super(name, new AddMpesaMethodResponse());
    }

    public AddMpesaMethodRequest newRequest() {
        AddMpesaMethodRequest request = (AddMpesaMethodRequest) newChangeRequest();
        return request;
    }
}
