/*
 * Gives LiveObjectListener's up-to-date, not-up-to-date and inactive callbacks empty bodies, so a
 * subclass overrides only the ones it needs; being abstract, it cannot be instantiated directly.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * A simple class implementing LiveObjectListener interface with empty implementations
 **/
public abstract class SimpleLiveObjectListener implements LiveObjectListener {

    @Override
    public void becomeUpToDate(LiveObject liveObject) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
    }
}
