/*
 * Runs the deposit-amounts screen. It inflates its layout, creates one DepositAmountsViewHolder,
 * and routes UI events first through a processor that handles LeverageRequestEvent by running a
 * LeverageAction. On start it registers itself as the live-object listener and sends a leverage
 * request with ratio 0. On stop it drops that listener and clears the trading account in the
 * shared data holder. The loading indication follows the live-object callbacks.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class DepositAmountsViewController extends DetailsViewController {

    /**
     * Non-null only between onStart and onStop; it is passed to each LeverageAction that the
     * processor creates.
     */
    private LiveObjectListener liveObjectListener;

    /**
     * The field is read when an event is processed, not when the processor is built, so it picks
     * up the value set in onStart.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
                                                        @Override
                                                        public boolean process(LeverageRequestEvent e) {
                                                            new LeverageAction(getContext(), getPerformer(), liveObjectListener, e.getLeverageRatio()).execute();
                                                            return true;
                                                        }
    };

    private final IndicationManager mIndicationManager;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public DepositAmountsViewController(Context context) {
        super(context);
        // Create indication manager
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject source) {
        // The indication is hidden only while it is shown; becomeNotUpToDate mirrors this and
        // shows it only while it is hidden.
        if (mIndicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject source) {
        if (!mIndicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.T1;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View fragmentView) {
        return new GenericViewHolder[] {
                new DepositAmountsViewHolder(getContext(), fragmentView, this, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The processor gets the first chance, and only events it does not claim reach
        // super.onEvent.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set before the event below, so the LeverageAction it triggers receives this controller
        // rather than null.
        liveObjectListener = this;
        onEvent(new LeverageRequestEvent(this, 0L));
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveObjectListener = null;

        // Clearing the account here makes the next session fall back to the app's current account
        // until a new id is set.
        DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(getApp()).clearTradingAccount();
    }

}
