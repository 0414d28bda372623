/*
 * Provides one live object per id for adding an AddPaymentAsia withdrawal method. getInstance
 * reuses the registered instance or creates and registers it, and newRequest returns the inherited
 * change request cast to AddPaymentAsiaMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPaymentAsiaMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPaymentAsiaMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddPaymentAsiaMethodLO extends LiveObject {
    public static AddPaymentAsiaMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addPaymentAsiaMethodRequest");
    }

    public static AddPaymentAsiaMethodLO getInstance(LiveObjectRegistry registry, String id) {
        // If this id is already registered to a different live object class, this cast throws
        // ClassCastException rather than yielding null.
        AddPaymentAsiaMethodLO item = (AddPaymentAsiaMethodLO) registry.getLiveObject(id);
        if (item == null) {
            item = new AddPaymentAsiaMethodLO(id);
            registry.register(item);
        }
        return item;
    }

    private AddPaymentAsiaMethodLO(String id) {
        super(id, new AddPaymentAsiaMethodResponse());
    }

    public AddPaymentAsiaMethodRequest newRequest() {
        return (AddPaymentAsiaMethodRequest) newChangeRequest();
    }
}
