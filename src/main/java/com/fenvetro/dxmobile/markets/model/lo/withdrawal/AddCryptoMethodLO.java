/*
 * Keeps one LiveObject per registry name with an AddCryptoMethodResponse as template, registered
 * on the first getInstance call under "addCryptoMethodRequest" unless another name is given.
 * newRequest casts the base change request to AddCryptoMethodRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddCryptoMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddCryptoMethodResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddCryptoMethodLO extends LiveObject {

    public static AddCryptoMethodLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "addCryptoMethodRequest");
    }

    public static AddCryptoMethodLO getInstance(LiveObjectRegistry registry, String name) {
        // The cast requires anything bound to this name to be an AddCryptoMethodLO; otherwise
        // ClassCastException is thrown.
        AddCryptoMethodLO model = (AddCryptoMethodLO) registry.getLiveObject(name);
        if (model == null) {
            model = new AddCryptoMethodLO(name);
            registry.register(model);
        }
        return model;
    }

    private AddCryptoMethodLO(String name) {
        super(name, new AddCryptoMethodResponse());
    }

    public AddCryptoMethodRequest newRequest() {
        AddCryptoMethodRequest request = (AddCryptoMethodRequest) newChangeRequest();
        return request;
    }
}
