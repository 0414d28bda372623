/*
 * Keeps one named live object per registry for position history, scoped to one account id.
 * setAccountId stores the id and, when it changed, requests a change built by newChangeRequest,
 * which reads the stored id into the request. The id must therefore be set before the request is
 * built, which setAccountId does by assigning first.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.position.history.PositionHistoryRequest;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PositionHistoryLO extends AbstractAutostartLO {
	/**
	 * Account id sent with every request; it starts at 0 and changes only through setAccountId.
	 */
	private int accountId;
	
    protected PositionHistoryLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }
    
    public static PositionHistoryLO getInstance(LiveObjectRegistry registry) {
    	return getInstance(registry, "PositionHistory");
    }

    private PositionHistoryLO(String name) {
        this(name, new PositionHistoryResponse());
    }

    public static PositionHistoryLO getInstance(LiveObjectRegistry registry, String name) {
        PositionHistoryLO lo = (PositionHistoryLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new PositionHistoryLO(name);
            registry.register(lo);
        }
        return lo;
    }
    
	// ---------- access methods ----------
	
    public PositionHistoryResponse getPositions() {
        return (PositionHistoryResponse)getCurrent();
    }
    
    @Override
    synchronized public ChangeRequest newChangeRequest() {
        PositionHistoryRequest result = (PositionHistoryRequest)super.newChangeRequest();
        // The id is read at build time, so a request reflects the account set when it was created.
        result.setAccountId(accountId);
        return result;
    }
    
    public void setAccountId(int accountId) {
		// A change is requested only when the id differs, so repeating the same id, or passing 0
		// before any other id was set, sends nothing.
		if (accountId != this.accountId) {
			this.accountId	= accountId;
			requestChange(newChangeRequest());
		}
    }
}
