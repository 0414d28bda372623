/*
 * Keeps one time-zones live object per registry id, creating and registering it on first request
 * with an empty TimeZonesResponse, and hands out typed change requests for it.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.lo;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesRequest;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class TimeZonesLO extends AbstractLO {
    private TimeZonesLO(String registryId) {
        super(registryId, new TimeZonesResponse());
    }

    public static TimeZonesLO getInstance(LiveObjectRegistry registry, String id) {
        // The cast requires that whatever is registered under this id is a TimeZonesLO; any other
        // type throws ClassCastException.
        TimeZonesLO lo = (TimeZonesLO) registry.getLiveObject(id);
        if (lo == null) {
            lo = new TimeZonesLO(id);
            registry.register(lo);
        }
        return lo;
    }

    public TimeZonesRequest newRequest() {
        return (TimeZonesRequest) newChangeRequest();
    }

}
