/*
 * Asks for the categories tree through AbstractAtomicRequestPerformer. It looks up the
 * CategoriesTreeLO under the property key and returns a new tree request from it without setting
 * any parameters.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.model.lo.CategoriesTreeLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CategoriesTreeAction extends AbstractAtomicRequestPerformer {
    public CategoriesTreeAction(AtomicRequestContext atomicRequestContext,
                                LiveObjectListener liveObjectListener) {
        super(atomicRequestContext, liveObjectListener);
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectProperty,
                                             LiveObjectRegistry liveObjectRegistry) {
        // Registry first, property second, the same order as the other cosmos live objects here.
        return CategoriesTreeLO.getInstance(liveObjectRegistry, liveObjectProperty);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // Throws ClassCastException if the live object is not a CategoriesTreeLO.
        return ((CategoriesTreeLO) liveObject).newCategoriesTreeRequest();
    }
}
