/*
 * Provides one favorite instruments live object per contract id, with "FavoriteInstruments" as the
 * default id, and builds favorite instruments requests from it. A registry miss creates the object
 * from an empty FavoriteInstrumentsResponseTO and registers it, so later lookups with the same id
 * return the same instance.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsRequestTO;
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class FavoriteInstrumentsLO extends AbstractLO {

    public static FavoriteInstrumentsLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "FavoriteInstruments");
    }

    public static FavoriteInstrumentsLO getInstance(LiveObjectRegistry loRegistry, String contractId) {

        FavoriteInstrumentsLO liveObject = (FavoriteInstrumentsLO)loRegistry.getLiveObject(contractId);

        if (liveObject == null) {
            liveObject = new FavoriteInstrumentsLO(contractId);
            loRegistry.register(liveObject);
        }

        return liveObject;

    }

    protected FavoriteInstrumentsLO(String contractId) {
        super(contractId, new FavoriteInstrumentsResponseTO());
    }

    public FavoriteInstrumentsRequestTO createFavoriteInstrumentsRequest() {
        // The request is handed back with no fields set.
        return (FavoriteInstrumentsRequestTO)newChangeRequest();
    }
}
