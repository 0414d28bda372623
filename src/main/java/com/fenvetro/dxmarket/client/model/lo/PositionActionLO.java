package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * This is a model entity used to communicate with remote procedure.
 * PositionActionLO object uses object of type PositionActionResponseTO to store its result.
 */
public class PositionActionLO extends AbstractLO {
    protected PositionActionLO(String name, UpdateResponse response) {
        super(name, response);
    }

    private PositionActionLO(String name) {
        this(name, new PositionActionResponseTO());
    }

	// ---------- access methods ----------

	public static PositionActionLO getInstance(LiveObjectRegistry registry, String oid) {
		// Unlike the other objects there is no default name, so callers must always pass the id.
		// The first call creates and registers it, and later calls reuse it.
		PositionActionLO result = (PositionActionLO)registry.getLiveObject(oid);
        if (result == null) {
        	result = new PositionActionLO(oid);
        	registry.register(result);
        }
        return result;
	}

}
