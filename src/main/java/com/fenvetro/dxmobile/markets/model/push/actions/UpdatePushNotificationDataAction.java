/*
 * Performs an atomic request that updates push notification data. The caller sets a PushAppTO
 * through the chainable setPushNotificationData. The performer overrides two hooks of
 * AbstractAtomicRequestPerformer: one resolves the PushNotificationDataLO for an id, and the other
 * builds the update request from that object and the stored data.
 */
package com.fenvetro.dxmobile.markets.model.push.actions;

import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.push.lo.PushNotificationDataLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UpdatePushNotificationDataAction extends AbstractAtomicRequestPerformer {

    /**
     * Holds the data copied into every request built by constructActionRequest, and stays null
     * until setPushNotificationData is called.
     */
    private PushAppTO  pushData;

    public UpdatePushNotificationDataAction(AtomicRequestContext manager, LiveObjectListener liveObjectListener) {
        super(manager, liveObjectListener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast assumes the live object came from constructLiveObject, which always yields a
        // PushNotificationDataLO.
        UpdatePushNotificationDataRequest request = ((PushNotificationDataLO) lObject).newUpdatePushNotificationDataRequest();
        request.setPushData(pushData);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        // The registry reuses an existing instance for this id or creates and registers one.
        return PushNotificationDataLO.getInstance(registry, id);
    }

    /**
     * Returns this so the setter can be chained, and it must run before constructActionRequest,
     * which reads the field when it builds the request.
     */
    public UpdatePushNotificationDataAction setPushNotificationData(PushAppTO pushData) {
        this.pushData = pushData;
        return this;
    }
}
