/*
 * Keeps one shared push-notification-data live object per name in a LiveObjectRegistry:
 * getInstance returns the registered one or creates and registers it, and callers then build
 * update requests from it.
 */
package com.fenvetro.dxmobile.markets.model.push.lo;

import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataRequest;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PushNotificationDataLO extends AbstractLO {

    /**
     * Uses the fixed name "pushNotificationData", so every caller of this overload shares the same
     * instance.
     */
    public static PushNotificationDataLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "pushNotificationData");
    }

    public static PushNotificationDataLO getInstance(LiveObjectRegistry registry, String name) {
        // The cast throws ClassCastException if another type was registered under this name.
        PushNotificationDataLO lo = (PushNotificationDataLO) registry.getLiveObject(name);
        if (lo == null) {
            lo = new PushNotificationDataLO(name);
            // Registering right after creation means later lookups with this name return this
            // object instead of building a second one.
            registry.register(lo);
        }
        return lo;
    }

    protected PushNotificationDataLO(String name) {
        // The base class is seeded with an empty UpdatePushNotificationDataResponse.
        super(name, new UpdatePushNotificationDataResponse());
    }

    public UpdatePushNotificationDataRequest newUpdatePushNotificationDataRequest() {
        // Relies on the base class producing an UpdatePushNotificationDataRequest for this object;
        // the cast fails if it produces another type.
        return (UpdatePushNotificationDataRequest) newChangeRequest();

    }

}
