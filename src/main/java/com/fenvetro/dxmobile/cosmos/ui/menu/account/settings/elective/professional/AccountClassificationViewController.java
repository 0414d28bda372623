/*
 * Runs the account-classification screen. It builds one AccountClassificationViewHolder, requests
 * classification data when the network connects, and shows or hides a loading indication as the
 * live object changes state. Each request travels as an AccountClassificationRequestEvent, which
 * the local processor turns into an AccountClassificationAction with this controller as listener.
 * The listener field is set in onStart and cleared in onStop, and onStop also resets the data
 * holder's first-launch flag.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.AccountClassificationAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.AccountClassificationRequestEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

public class AccountClassificationViewController extends DetailsViewController {

    private final IndicationManager mIndicationManager;
    private LiveObjectListener liveObjectListener;

    public AccountClassificationViewController(Context context) {
        super(context);
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    /**
     * Handles only the request event, and returning true keeps onEvent from passing that event to
     * the superclass. If it runs after onStop, the action is built with a null listener.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(AccountClassificationRequestEvent event) {
            new AccountClassificationAction(getContext(), getPerformer(), liveObjectListener)
                    .execute();
            return true;
        }
    };

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        return new GenericViewHolder[] {
                new AccountClassificationViewHolder(getContext(), rootView, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent e) {
        // The local processor gets the first chance, and events it does not take fall through to
        // DetailsViewController.
        return e.processBy(processor) || super.onEvent(e);
    }

    @Override
    protected void onStart() {
        liveObjectListener = this;
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveObjectListener = null;
        // Resetting the flag to true means the next visit shows the indication again on its first
        // not-up-to-date update.
        getDataHolder().setFirstLaunch(true);
    }

    public AccountClassificationDataHolder getDataHolder() {
        return getDataHolder(AccountClassificationDataHolder.class);
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
        // The shown check keeps the indication from being shown twice, and once the first-launch
        // flag is false, later refreshes happen without an indication.
        if(!mIndicationManager.isIndicationShown() && getDataHolder().isFirstLaunch()) {
            showDefaultIndication();
        }
    }

    @Override
    public void becomeInactive(LiveObject lo) {
        // Hides the indication only if it is shown, whatever the first-launch flag says.
        if(mIndicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c;
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected void onNetworkConnected() {
        onEvent(new AccountClassificationRequestEvent(this));
    }
}
