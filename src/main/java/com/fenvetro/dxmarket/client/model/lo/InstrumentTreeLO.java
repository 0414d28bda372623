/*
 * Holds the instrument tree response under a registry name and builds tree requests with a fixed
 * dummy of "a". Sending them is left to callers, since nothing here calls requestChange and
 * reconciliation yields null via AbstractLO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.InstrumentTreeRequestTO;
import com.fenvetro.dxmarket.api.InstrumentTreeResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class InstrumentTreeLO extends AbstractLO {

    public static InstrumentTreeLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "InstrumentTree");
    }

    private InstrumentTreeLO(String name) {
        super(name, new InstrumentTreeResponseTO());
    }

    /**
     * A different type already registered under name makes the cast throw ClassCastException
     * instead of creating a new object.
     */
    public static InstrumentTreeLO getInstance(LiveObjectRegistry registry, String name) {
        InstrumentTreeLO result = (InstrumentTreeLO) registry.getLiveObject(name);
        if (result == null) {
            result = new InstrumentTreeLO(name);
            registry.register(result);
        }
        return result;
    }

    public InstrumentTreeResponseTO getInstrumentTree() {
        return (InstrumentTreeResponseTO) getCurrent();
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        InstrumentTreeRequestTO r = (InstrumentTreeRequestTO) super.newChangeRequest();
        r.setDummy("a");
        return r;
    }

    /**
     * Typed wrapper over the overriding newChangeRequest, so returned requests already carry the
     * dummy.
     */
    public InstrumentTreeRequestTO newInstrumentTreeRequest() {
        return (InstrumentTreeRequestTO) newChangeRequest();
    }
}
