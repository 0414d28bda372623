/*
 * Provides one live object per id for adding an AddZotaPay withdrawal method. getInstance returns
 * the registered instance or creates and registers one, and newRequest casts the inherited change
 * request to AddZotaPayMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddZotaPayMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddZotaPayMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddZotaPayMethodLO extends LiveObject {

    public static AddZotaPayMethodLO getInstance(LiveObjectRegistry registry) {
        // Every caller of this overload shares the instance under this fixed id, and a caller that
        // needs separate state passes its own id.
        return getInstance(registry, "addZotaPayMethodRequest");
    }

    public static AddZotaPayMethodLO getInstance(LiveObjectRegistry registry, String id) {
        AddZotaPayMethodLO item = (AddZotaPayMethodLO) registry.getLiveObject(id);
        if (item == null) {
            item = new AddZotaPayMethodLO(id);
            registry.register(item);
        }
        return item;
    }

    private AddZotaPayMethodLO(String id) {
        super(id, new AddZotaPayMethodResponse());
    }

    public AddZotaPayMethodRequest newRequest() {
        return (AddZotaPayMethodRequest) newChangeRequest();
    }
}
