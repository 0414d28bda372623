/*
 * Controller for the deprecated notification-settings screen. On start it sends a subscription
 * request with empty subscribe and unsubscribe lists, which its processor turns into a
 * SubscriptionServiceAction. While a live object is not up to date, a default indication is shown
 * only while the first-launch flag is set. When the object becomes inactive, the indication is
 * hidden and the flag cleared, so later updates show no indication until onStop resets it.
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
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.SubscriptionServiceAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionServiceRequestEvent;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

@Deprecated
public class NotificationSettingsViewController extends DetailsViewController {

    private final IndicationManager mIndicationManager;
    private LiveObjectListener liveObjectListener;

    public NotificationSettingsViewController(Context context) {
        super(context);
        // A manager owned by this controller, handed to the base class through
        // getIndicationManager, so the show and hide checks below consult the same instance.
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    public NotificationSettingsDataHolder getDataHolder() {
        return getDataHolder(NotificationSettingsDataHolder.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Jc;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View contentView) {
        NotificationSettingsViewHolder viewHolder = new NotificationSettingsViewHolder(getContext(), contentView, this);

        return new GenericViewHolder[] { viewHolder };
    }

    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(final SubscriptionServiceRequestEvent event) {

            final SubscriptionServiceAction action = new SubscriptionServiceAction(
                    NotificationSettingsViewController.this.getContext(),
                    NotificationSettingsViewController.this.getPerformer(),
                    NotificationSettingsViewController.this.liveObjectListener,
                    event.getSubscribeList(),
                    event.getUnSubscribeList());
            action.execute();
            return true;
        }
    };

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor handles SubscriptionServiceRequestEvent; any event it does not take
        // falls through to the inherited handling.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        liveObjectListener = this;
        // The listener must be set before this call, because the action takes the listener's value
        // at construction.
        onEvent(new SubscriptionServiceRequestEvent(this, ListTO.EMPTY, ListTO.EMPTY));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once this is cleared, actions built before the next onStart receive no listener.
        liveObjectListener = null;
        // Resetting the flag means the next visit to the screen shows the indication again.
        getDataHolder().setFirstLaunch(true);
    }

    //region Default indication
    @Override
    public void becomeNotUpToDate(LiveObject object) {
        // Skips showing when an indication is already visible, and after the first inactive
        // callback has cleared the flag.
        if (!mIndicationManager.isIndicationShown() && getDataHolder().isFirstLaunch()) {
            showDefaultIndication();
        }
    }

    @Override
    public void becomeInactive(LiveObject object) {
        // The flag is cleared only when an indication was actually hidden, so an inactive callback
        // with nothing shown leaves first-launch mode on.
        if (mIndicationManager.isIndicationShown()) {
            getDataHolder().setFirstLaunch(false);
            hideDefaultIndication();
        }
    }
    //endregion
}
