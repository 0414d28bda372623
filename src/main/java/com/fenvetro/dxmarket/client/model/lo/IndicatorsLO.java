/*
 * Live object for studies data that starts requesting when its first listener subscribes and
 * requests again during reconciliation while it is listened to, as AbstractAutostartLO arranges.
 * Every request it builds has the dummy set to "a".
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.studies.StudiesRequestTO;
import com.fenvetro.dxmarket.api.studies.StudiesResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class IndicatorsLO extends AbstractAutostartLO {

    protected IndicatorsLO(String name) {
        this(name, new StudiesResponseTO());
    }

    public static IndicatorsLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Indicators");
    }

    protected IndicatorsLO(String name, UpdateResponse current) {
        super(name, current);
    }

    /**
     * Returns the instance registered under name, creating and registering one with an empty
     * StudiesResponseTO when absent.
     */
    public static IndicatorsLO getInstance(LiveObjectRegistry registry, String name) {
        IndicatorsLO result = (IndicatorsLO) registry.getLiveObject(name);
        if (result == null) {
            result = new IndicatorsLO(name);
            registry.register(result);
        }
        return result;
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        StudiesRequestTO r = (StudiesRequestTO) super.newChangeRequest();
        r.setDummy("a");
        return r;
    }
}
