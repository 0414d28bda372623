/*
 * Provides one live object per id for adding a wire transfer withdrawal method. getInstance
 * returns the instance already in the registry or creates and registers it, and newRequest returns
 * the inherited change request cast to AddWireTransferMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddWireTransferMethodLO extends LiveObject {

    public static AddWireTransferMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addWireTransferMethodRequest");
    }

    public static AddWireTransferMethodLO getInstance(LiveObjectRegistry registry, String id) {
        AddWireTransferMethodLO item = (AddWireTransferMethodLO) registry.getLiveObject(id);
        if (item == null) {
            item = new AddWireTransferMethodLO(id);
            registry.register(item);
        }
        return item;
    }

    private AddWireTransferMethodLO(String id) {
        // A new response instance is created for each live object, so two ids never share one
        // response object.
        super(id, new AddWireTransferMethodResponse());
    }

    public AddWireTransferMethodRequest newRequest() {
        return (AddWireTransferMethodRequest) newChangeRequest();
    }
}
