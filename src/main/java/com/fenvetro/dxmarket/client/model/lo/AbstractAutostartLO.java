/*
 * Base for live objects that keep requesting while they are listened to. Adding the first listener
 * sends a fresh change request, and reconciliation builds a new request whenever at least one
 * listener remains. Otherwise it falls back to AbstractLO's null result, and subclasses fill in
 * the request by overriding newChangeRequest.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Request always changes if there are subscription on change response.
 */
public abstract class AbstractAutostartLO extends AbstractLO {
    protected AbstractAutostartLO(String name, UpdateResponse current) {
        super(name, current);
    }

    @Override
    public void addLiveObjectListener(LiveObjectListener listener) {
        super.addLiveObjectListener(listener);
        // The count is read after the base add, so only the step from zero to one listener sends a
        // request; adding a second or later listener sends nothing here.
        if (getCurrentLiveObjectListeners().size() == 1) {
            requestChange(newChangeRequest());
        }
    }

    @Override
    protected ChangeRequest reconcileRequest(UpdateResponse current) {
        if (getCurrentLiveObjectListeners().size() > 0) {
            return newChangeRequest();
        }
        // With no listeners left, this yields AbstractLO's null.
        return super.reconcileRequest(current);
    }

    @Override
    public void removeLiveObjectListener(LiveObjectListener listener) {
        super.removeLiveObjectListener(listener);
        getCurrentLiveObjectListeners().size();
    }
}
