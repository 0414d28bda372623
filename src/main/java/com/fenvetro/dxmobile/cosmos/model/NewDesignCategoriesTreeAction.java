/*
 * Asks for the categories tree in its V2 request form through AbstractAtomicRequestPerformer. A
 * trending-now category held in a mutable field is set on each new CategoriesTreeV2Request. The
 * request comes from the NewDesignCategoriesTreeLO that the registry holds under the property key.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeV2Request;
import com.fenvetro.dxmobile.cosmos.model.lo.NewDesignCategoriesTreeLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class NewDesignCategoriesTreeAction extends AbstractAtomicRequestPerformer  {

    /**
     * Starts as an empty string rather than null, so the request never gets a null category from
     * this class.
     */
    private String trendingNowCategory = "";

    public NewDesignCategoriesTreeAction(AtomicRequestContext atomicRequestContext, LiveObjectListener liveObjectListener) {
        super(atomicRequestContext, liveObjectListener);
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectProperty, LiveObjectRegistry liveObjectRegistry) {
        return NewDesignCategoriesTreeLO.getInstance(liveObjectRegistry, liveObjectProperty);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        CategoriesTreeV2Request request = ((NewDesignCategoriesTreeLO) liveObject).newCategoriesTreeV2Request();
        // Read at build time, so setTrendingNowCategory must run before the request is constructed
        // to have any effect on it.
        request.setTrendingNowCategory(trendingNowCategory);
        return request;
    }

    public void setTrendingNowCategory(String category) {
        // Null is ignored and the previous value stays. For example, setting "A" and then null
        // leaves "A". Passing an empty string clears the category instead.
        if (category == null) return;
        trendingNowCategory = category;
    }
}
