/*
 * Keeps the handshake response as a named live object shared through the registry and creates
 * handshake requests for callers; the class sends nothing itself and reconciles to no request
 * through AbstractLO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class HandshakeLO extends AbstractLO {

    public static HandshakeLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Handshake");
    }

    private HandshakeLO(String name) {
        super(name, new HandshakeResponseTO());
    }

    /**
     * Get-or-create by name: reuses the registered instance, otherwise builds one with an empty
     * HandshakeResponseTO and registers it before returning.
     */
    public static HandshakeLO getInstance(LiveObjectRegistry registry, String name) {
        HandshakeLO result = (HandshakeLO) registry.getLiveObject(name);
        if (result == null) {
            result = new HandshakeLO(name);
            registry.register(result);
        }
        return result;
    }

    protected HandshakeLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public HandshakeResponseTO getHandshakeResponse() {
        return (HandshakeResponseTO) getCurrent();
    }

    public HandshakeRequestTO newHandshakeRequest() {
        return (HandshakeRequestTO) newChangeRequest();
    }

}
