/*
 * Keeps the login response as a named live object shared through the registry and hands out typed
 * login requests for callers to fill in and send; reconciliation produces no request, inherited
 * from AbstractLO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.LoginRequestTO;
import com.fenvetro.dxmarket.api.LoginResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LoginLO extends AbstractLO {

    public static LoginLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Login");
    }

    private LoginLO(String name) {
        super(name, new LoginResponseTO());
    }

    /**
     * Get-or-create: a missing name yields a new LoginLO with an empty LoginResponseTO, which is
     * registered before it is returned.
     */
    public static LoginLO getInstance(LiveObjectRegistry registry, String name) {
        LoginLO result = (LoginLO) registry.getLiveObject(name);
        if (result == null) {
            result = new LoginLO(name);
            registry.register(result);
        }
        return result;
    }

    protected LoginLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public LoginResponseTO getLogin() {
        return (LoginResponseTO) getCurrent();
    }

    public LoginRequestTO newLoginRequest() {
        return (LoginRequestTO) newChangeRequest();
    }
}
