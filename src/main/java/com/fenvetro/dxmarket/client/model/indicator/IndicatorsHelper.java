/*
 * Hands the indicator studies to a callback once, as soon as the shared IndicatorsLO is up to
 * date. getIndicators stores the callback, subscribes and checks at once. If the data is not ready
 * it returns false, and dataChanged repeats the check on later changes. On success the helper
 * unsubscribes, copies each study into a new ListTO and passes it to the callback.
 */
package com.fenvetro.dxmarket.client.model.indicator;

import com.fenvetro.dxmarket.api.studies.StudiesResponseTO;
import com.fenvetro.dxmarket.client.model.lo.IndicatorsLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class IndicatorsHelper implements LiveObjectListener {

    private final IndicatorsLO indicators;

    /**
     * Only the latest callback is kept; another getIndicators call replaces it.
     */
    private IndicatorsCallback callback;

    public IndicatorsHelper(LiveObjectRegistry registry) {
        this.indicators = IndicatorsLO.getInstance(registry);
    }

    private boolean checkUpToDateAndStoreIndicators(LiveObject lo) {
        if (lo.isUpToDate()) {
            // Removing the listener first means later data changes deliver nothing more.
            lo.removeLiveObjectListener(this);
            final ListTO data = new ListTO();
            final StudiesResponseTO current = (StudiesResponseTO) lo.getCurrent();
            for (int i = 0; i < current.size(); i++) {
                data.add(current.getStudy(i));
            }
            this.callback.onIndicatorsReceived(data);
            return true;
        }
        return false;
    }

    @Override
    public void becomeInactive(LiveObject lo) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
    }

    @Override
    public void becomeUpToDate(LiveObject lo) {
    }

    @Override
    public void dataChanged(LiveObject lo) {
        checkUpToDateAndStoreIndicators(lo);
    }

    public boolean getIndicators(IndicatorsCallback callback) {
        this.callback = callback;
        // The listener is added before the check, so a not-ready result still gets later
        // dataChanged calls. When data is already current, the check removes the listener again.
        indicators.addLiveObjectListener(this);
        return checkUpToDateAndStoreIndicators(indicators);
    }

}
