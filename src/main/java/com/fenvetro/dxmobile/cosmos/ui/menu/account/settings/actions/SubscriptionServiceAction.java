/*
 * Android adapter for the markets-model subscription action: it passes the subscriptions and
 * automatic-subscriptions lists, the listener, and an AndroidActionData built from context and
 * performer, to the superclass.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Deprecated, so the compiler warns at each use; the map-based SubscriptionSettingsServiceAction
 * in this package also carries a marketing-consent flag.
 */
@Deprecated
public class SubscriptionServiceAction extends com.fenvetro.dxmobile.markets.model.SubscriptionServiceAction {
    public SubscriptionServiceAction(Context context, UIEventPerformer performer, LiveObjectListener listener, ListTO subscriptions, ListTO automaticSubscriptions) {
        super(new AndroidActionData(context, performer), listener, subscriptions, automaticSubscriptions);
    }
}
