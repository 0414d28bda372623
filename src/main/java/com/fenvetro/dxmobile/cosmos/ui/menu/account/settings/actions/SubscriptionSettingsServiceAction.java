/*
 * Sends an account's subscription settings as an atomic request. The two overrides are the hooks
 * that AbstractAtomicRequestPerformer calls. One fetches the account's
 * SubscriptionSettingsServiceLO from the registry, and the other builds the ChangeRequest from
 * such an object. The subscription map and the marketing-consent flag are fixed when the action is
 * built and are copied into every request it constructs.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.lo.SubscriptionSettingsServiceLO;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SubscriptionSettingsServiceAction extends AbstractAtomicRequestPerformer {

    private final BooleanTO marketingConsent;
    private final MapTO subscriptions;

    public SubscriptionSettingsServiceAction(Context context, UIEventPerformer performer, LiveObjectListener listener, MapTO subscriptions, BooleanTO marketingConsent) {
        // Android convenience constructor. Since it hands an AndroidActionData to the constructor
        // that takes an AtomicRequestContext, AndroidActionData serves as that context here.
        this(new AndroidActionData(context, performer), listener, subscriptions, marketingConsent);
    }

    public SubscriptionSettingsServiceAction(AtomicRequestContext context, LiveObjectListener listener, MapTO subscriptions, BooleanTO marketingConsent) {
        super(context, listener);
        this.marketingConsent = marketingConsent;
        this.subscriptions = subscriptions;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject subscriptionServiceLO) {
        // The cast expects the live object made by constructLiveObject; any other LiveObject type
        // throws ClassCastException.
        AvailableSubscriptionServiceRequestTO request = ((SubscriptionSettingsServiceLO) subscriptionServiceLO).newSubscriptionServiceRequest();
        // Both final fields go into every request built, so repeated executions send the same map
        // and consent value.
        request.setSubscriptions(subscriptions);
        request.setMarketingConsent(marketingConsent);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String accountID, LiveObjectRegistry liveObjectRegistry) {
        // The account ID selects which account's settings object the registry returns.
        return SubscriptionSettingsServiceLO.getInstance(liveObjectRegistry, accountID);
    }
}
