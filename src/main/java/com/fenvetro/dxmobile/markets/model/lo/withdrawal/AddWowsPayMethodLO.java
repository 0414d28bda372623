/*
 * Provides one live object per id for adding an AddWowsPay withdrawal method. getInstance returns
 * the registered instance or creates and registers it, and newRequest casts the inherited change
 * request to AddWowsPayMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWowsPayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWowsPayMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddWowsPayMethodLO extends LiveObject {

    public static AddWowsPayMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addWowsPayMethodRequest");
    }

    public static AddWowsPayMethodLO getInstance(LiveObjectRegistry registry, String id) {
        AddWowsPayMethodLO item = (AddWowsPayMethodLO) registry.getLiveObject(id);
        if (item == null) {
            item = new AddWowsPayMethodLO(id);
            // Registering before returning makes the next getInstance call with this id find this
            // instance instead of building another one.
            registry.register(item);
        }
        return item;
    }

    private AddWowsPayMethodLO(String id) {
        super(id, new AddWowsPayMethodResponse());
    }

    public AddWowsPayMethodRequest newRequest() {
        return (AddWowsPayMethodRequest) newChangeRequest();
    }
}
