package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Reports only whether the live object is up to date; leaving the up-to-date state and becoming
 * inactive both report false.
 */
public interface UpToDateLiveObjectListener extends LiveObjectListener {

    void onUpToDateStateChanged(boolean upToDate);

    @Override
    default void becomeInactive(LiveObject object) {
        onUpToDateStateChanged(false);
    }

    @Override
    default void becomeNotUpToDate(LiveObject object) {
        onUpToDateStateChanged(false);
    }

    @Override
    default void becomeUpToDate(LiveObject object) {
        onUpToDateStateChanged(true);
    }

    @Override
    default void dataChanged(LiveObject liveObject) {
    }
}
