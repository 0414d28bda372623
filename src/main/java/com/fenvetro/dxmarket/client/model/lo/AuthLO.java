/*
 * Holds authentication action state as a named live object shared through a registry and hands out
 * requests for callers to fill in; nothing in this class sends a request, and reconciliation
 * yields null via AbstractLO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AuthLO extends AbstractLO {

    public static AuthLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Auth");
    }

    private AuthLO(String name) {
        super(name, new AuthActionResponseTO());
    }

    /**
     * Reuses the registered instance for name, else creates one with an empty AuthActionResponseTO
     * and registers it.
     */
    public static AuthLO getInstance(LiveObjectRegistry registry, String name) {
        AuthLO result = (AuthLO) registry.getLiveObject(name);
        if (result == null) {
            result = new AuthLO(name);
            registry.register(result);
        }
        return result;
    }

    protected AuthLO(String name, UpdateResponse current) {
        super(name, current);
    }

    /**
     * Casts the base class's fresh request, so it relies on that request being an
     * AuthActionRequestTO.
     */
    public AuthActionRequestTO constructAuthActionRequest() {
        return (AuthActionRequestTO) newChangeRequest();
    }
}
