/*
 * Holds a registered-services live object, looked up by name in a registry or, when absent,
 * created around an empty RegisteredServiceResponse and registered. It has no default name and no
 * request helper, so callers must pass the name to getInstance.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.rest.RegisteredServiceResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class RegisteredServicesLO extends AbstractLO {

	public RegisteredServicesLO(String name) {
		this(name, new RegisteredServiceResponse());
	}
	
    private RegisteredServicesLO(String name, RegisteredServiceResponse current) {
        super(name, current);
    }

    public static RegisteredServicesLO getInstance(String name, LiveObjectRegistry registry) {
        RegisteredServicesLO lo = (RegisteredServicesLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new RegisteredServicesLO(name);
            registry.register(lo);
        }
        return lo;
    }
}
