/*
 * Keeps one named live object per registry holding the positions response. getInstance reuses the
 * object found under the name or creates and registers a new one starting from an empty
 * PositionsResponseTO. Requests come from constructPositionsRequest, which goes through the
 * overridden newChangeRequest, so each carries the same dummy value.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.position.PositionsRequestTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PositionsLO extends AbstractAutostartLO {
    protected PositionsLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static PositionsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Positions");
    }

    private PositionsLO(String name) {
        this(name, new PositionsResponseTO());
    }

    public static PositionsLO getInstance(LiveObjectRegistry registry, String name) {
        // A null lookup is the only case that creates an object; a different type registered under
        // this name makes the cast throw.
        PositionsLO lo = (PositionsLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new PositionsLO(name);
            registry.register(lo);
        }
        return lo;
    }
    
	// ---------- access methods ----------
	
    public PositionsRequestTO constructPositionsRequest() {
        return (PositionsRequestTO)newChangeRequest();
    }
    
    public PositionsResponseTO getPositions() {
        return (PositionsResponseTO)getCurrent();
    }
    
    public ChangeRequest newChangeRequest() {
        PositionsRequestTO result = (PositionsRequestTO)super.newChangeRequest();
        // Every request built here, through either method, carries the dummy value "a".
        result.setDummy("a");
        return result;
    }
}
