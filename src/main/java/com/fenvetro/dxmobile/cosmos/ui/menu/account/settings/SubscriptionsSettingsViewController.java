/*
 * Drives a subscriptions-settings details screen: each start fires a request event that the local
 * processor turns into a SubscriptionSettingsServiceAction reporting back to this controller. A
 * loading indication appears while data is not up to date and is hidden when the live object goes
 * inactive. A first-launch flag on the shared NotificationSettingsDataHolder decides whether the
 * indication may appear. onStop clears the listener and sets the flag again, so the next start
 * shows the indication once more.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.SubscriptionSettingsServiceAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionsSettingsRequestEvent;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

public class SubscriptionsSettingsViewController extends DetailsViewController {
    private final IndicationManager mIndicationManager;
    private LiveObjectListener liveObjectListener;

    public SubscriptionsSettingsViewController(Context context) {
        super(context);
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // Clearing the first-launch flag here keeps later not-up-to-date states from showing the
        // indication again during the same start.
        if (mIndicationManager.isIndicationShown()) {
            getDataHolder().setFirstLaunch(false);
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        if (!mIndicationManager.isIndicationShown()
                && getDataHolder().isFirstLaunch()) {
            showDefaultIndication();
        }
    }

    public NotificationSettingsDataHolder getDataHolder() {
        return getDataHolder(NotificationSettingsDataHolder.class);
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Kc;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        return new GenericViewHolder[]{new SubscriptionsSettingsViewHolder(getContext(), rootView, this)};
    }

    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(SubscriptionsSettingsRequestEvent event) {
            // The listener field is read when the event is processed, so an event handled after
            // onStop passes null to the action.
            new SubscriptionSettingsServiceAction(getContext(), getPerformer(), liveObjectListener,
                    event.getSubscriptionsMap(), event.getMarketingConsent()).execute();
            return true;
        }
    };

    @Override
    public boolean onEvent(UIEvent event) {
        // Events this processor handles stop here; any others fall through to the base controller.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart () {
        super.onStart();

        // Must be set before the request event below, otherwise the action would be created with a
        // null listener; the empty map and boolean are passed as the request's subscription
        // values.
        liveObjectListener = this;

        SubscriptionsSettingsRequestEvent dcEvent = new SubscriptionsSettingsRequestEvent(this, MapTO.EMPTY, BooleanTO.EMPTY);
        onEvent(dcEvent);
    }

    @Override
    protected void onStop () {
        super.onStop();

        liveObjectListener = null;
        getDataHolder().setFirstLaunch(true);
    }
}
