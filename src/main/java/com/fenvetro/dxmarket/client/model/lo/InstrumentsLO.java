/*
 * Holds the instruments response and builds instruments requests whose dummy is flipped relative
 * to the base request's value. Requests are handed to callers, since this class calls
 * requestChange nowhere and reconciles to null via AbstractLO. Both constructors are public, so
 * instances can also be built outside the registry.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.InstrumentsRequestTO;
import com.fenvetro.dxmarket.api.InstrumentsResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class InstrumentsLO extends AbstractLO {

    public static InstrumentsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Instruments");
    }

    public InstrumentsLO(String name) {
        super(name, new InstrumentsResponseTO());
    }

    /**
     * Reuses the instance registered under name, else creates it with an empty
     * InstrumentsResponseTO and registers it.
     */
    public static InstrumentsLO getInstance(LiveObjectRegistry registry, String name) {
        InstrumentsLO result = (InstrumentsLO) registry.getLiveObject(name);
        if (result == null) {
            result = new InstrumentsLO(name);
            registry.register(result);
        }
        return result;
    }

    public InstrumentsLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public InstrumentsResponseTO getInstruments() {
        return (InstrumentsResponseTO) getCurrent();
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        // A base dummy of "a" becomes "b", and anything else becomes "a".
        InstrumentsRequestTO r = (InstrumentsRequestTO) super.newChangeRequest();
        // alternate the dummy value so each request differs from the previous one
        r.setDummy(r.getDummy().equals("a") ? "b" : "a");
        return r;
    }

    public InstrumentsRequestTO newInstrumentsRequest() {
        return (InstrumentsRequestTO) newChangeRequest();
    }
}
