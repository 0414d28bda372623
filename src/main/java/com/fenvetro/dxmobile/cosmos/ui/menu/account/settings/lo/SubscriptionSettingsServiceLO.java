/*
 * Live object kept in a LiveObjectRegistry under a string id, starting from an empty
 * AvailableSubscriptionServiceResponseTO. getInstance returns the object already registered under
 * that id, or creates and registers a new one. newSubscriptionServiceRequest turns the object's
 * change request into a request stamped with the current time.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.lo;

import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SubscriptionSettingsServiceLO extends AbstractLO {

    protected SubscriptionSettingsServiceLO(String id, UpdateResponse updateResponse) {
        super(id, updateResponse);
    }

    public static SubscriptionSettingsServiceLO getInstance(LiveObjectRegistry registry) {
        // This overload uses a fixed id, so every caller gets the same instance from a given
        // registry.
        return getInstance(registry, "SubscriptionSettingsServiceLO");
    }

    private SubscriptionSettingsServiceLO(String id) {
        super(id, new AvailableSubscriptionServiceResponseTO());
    }

    public static SubscriptionSettingsServiceLO getInstance(LiveObjectRegistry registry, String id) {
        // The cast throws ClassCastException if a live object of another class is registered under
        // the same id.
        SubscriptionSettingsServiceLO lo = (SubscriptionSettingsServiceLO) registry.getLiveObject(id);
        if (lo == null) {
            lo = new SubscriptionSettingsServiceLO(id);
            registry.register(lo);
        }
        return lo;
    }

    @Override
    public synchronized ChangeRequest newChangeRequest() {
        // The cast checks at runtime that the base class produced an
        // AvailableSubscriptionServiceRequestTO. The declared return type stays ChangeRequest, so
        // callers still need their own cast.
        return (AvailableSubscriptionServiceRequestTO) super.newChangeRequest();
    }

    public AvailableSubscriptionServiceRequestTO newSubscriptionServiceRequest() {
        AvailableSubscriptionServiceRequestTO subscriptionServiceRequestTO =
            (AvailableSubscriptionServiceRequestTO) newChangeRequest();
        // Stamps the request with the wall-clock time in milliseconds at creation, not at send
        // time.
        subscriptionServiceRequestTO.setTimestamp(System.currentTimeMillis());
        return subscriptionServiceRequestTO;
    }

}
