/*
 * Wraps the logout exchange as a live object shared through the registry. It exposes the current
 * logout response and builds logout requests with the dummy fixed to "a", leaving sending to
 * callers.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.LogoutRequestTO;
import com.fenvetro.dxmarket.api.LogoutResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LogoutLO extends AbstractLO {

    public static LogoutLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Logout");
    }

    public LogoutLO(String name) {
        this(name, new LogoutResponseTO());
    }

    /**
     * Returns the registered instance for name, or creates one with an empty LogoutResponseTO and
     * registers it so later lookups reuse it.
     */
    public static LogoutLO getInstance(LiveObjectRegistry registry, String name) {
        LogoutLO result = (LogoutLO) registry.getLiveObject(name);
        if (result == null) {
            result = new LogoutLO(name);
            registry.register(result);
        }
        return result;
    }

    protected LogoutLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public LogoutResponseTO getLogout() {
        return (LogoutResponseTO) getCurrent();
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        LogoutRequestTO r = (LogoutRequestTO) super.newChangeRequest();
        r.setDummy("a");
        return r;
    }

    /**
     * Goes through the overriding newChangeRequest, so the typed request already has its dummy
     * set.
     */
    public LogoutRequestTO newLogoutRequest() {
        return (LogoutRequestTO) newChangeRequest();
    }
}
