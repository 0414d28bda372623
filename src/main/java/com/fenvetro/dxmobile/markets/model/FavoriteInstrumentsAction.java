/*
 * Sends a favorite-instruments update as an atomic action in one of two forms: the deprecated add
 * and remove lists, or a full updated list with a clear-all flag. Every request gets all five
 * fields, so the unused form's values go out as null or false.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.FavoriteInstrumentsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import java.util.UUID;

public class FavoriteInstrumentsAction extends AbstractAtomicRequestPerformer {
    /**
     * Set only by the deprecated constructor and null otherwise.
     */
    @Deprecated
    private ListTO toAdd;
    @Deprecated
    private ListTO toRemove;

    /**
     * Set only by the list-and-flag constructor.
     */
    private ListTO favorites;
    private boolean shouldClearAll;

    public FavoriteInstrumentsAction(final AtomicRequestContext context,
            final LiveObjectListener listener, final ListTO toAdd, final ListTO toRemove) {
        super(context, listener);
        this.toAdd = toAdd;
        this.toRemove = toRemove;
    }

    public FavoriteInstrumentsAction(final AtomicRequestContext context,
            final LiveObjectListener listener, final ListTO favorites, final boolean shouldClearAll) {
        super(context, listener);
        this.favorites = favorites;
        this.shouldClearAll = shouldClearAll;
    }

    @Override
    protected ChangeRequest constructActionRequest(final LiveObject lo) {
        // The cast assumes lo is the FavoriteInstrumentsLO from constructLiveObject.
        final FavoriteInstrumentsRequestTO req = ((FavoriteInstrumentsLO) lo)
                .createFavoriteInstrumentsRequest();
        req.setToAdd(toAdd);
        req.setToRemove(toRemove);
        req.setUpdatedInstrumentsList(favorites);
        // A new random UUID per request, so two requests built from the same lists still differ in
        // content.
        req.setDummy(UUID.randomUUID().toString());
        req.setShouldClearAll(shouldClearAll);
        return req;
    }

    @Override
    protected LiveObject constructLiveObject(final String id, final LiveObjectRegistry registry) {
        return FavoriteInstrumentsLO.getInstance(registry, id);
    }

}
