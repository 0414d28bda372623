/*
 * Holds a named properties live object in a registry and builds properties requests whose dummy
 * value alternates against the current response. The two-argument getInstance takes the name first
 * and the registry second, and the one-argument form passes "Properties".
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.PropertiesRequest;
import com.fenvetro.dxmobile.markets.api.PropertiesResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PropertiesLO extends AbstractLO {

	/**
	 * Public, so code outside the factory can create an instance, and constructing one does not
	 * register it.
	 */
	public PropertiesLO(String name) {
		this(name, new PropertiesResponse());
	}
	
    public static PropertiesLO getInstance(LiveObjectRegistry registry) {
        return getInstance("Properties", registry);
    }

    protected PropertiesLO(String name, PropertiesResponse current) {
        super(name, current);
    }

    public static PropertiesLO getInstance(String name, LiveObjectRegistry registry) {
        PropertiesLO lo = (PropertiesLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new PropertiesLO(name);
            registry.register(lo);
        }
        return lo;
    }

    public synchronized ChangeRequest newChangeRequest() {
        PropertiesRequest request = (PropertiesRequest)super.newChangeRequest();
        // A current value of "a" gives "b", and any other current value gives "a".
        request.setDummy(
    				(((PropertiesRequest)getCurrent().getChangeRequest()).getDummy().equals("a") ?
    				"b" : "a"));
        return request;
    }

    public PropertiesRequest newPropertiesRequest() {
        return (PropertiesRequest)newChangeRequest();
    }
    
}
