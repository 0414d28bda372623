/*
 * Common base for this package's live objects, built on LiveObject, that produces no request when
 * reconciling unless a subclass overrides it.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObject;

public abstract class AbstractLO extends LiveObject {
    protected AbstractLO(String name, UpdateResponse current) {
        super(name, current);
    }

    @Override
    protected ChangeRequest reconcileRequest(UpdateResponse current) {
        return null;
    }
}
