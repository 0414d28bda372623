/*
 * Shows a details screen with one view holder that displays leverage data. On start it registers
 * itself as the live-object listener and raises a LeverageRequestEvent, which onEvent routes to
 * the local processor. The processor runs a LeverageAction, and results come back through
 * dataChanged, which pushes any LeverageResponseTO into every view holder before the base handling
 * runs. The indication is shown while data is not up to date and hidden when the live object goes
 * inactive. On stop the listener is cleared and the trading account in the shared deposit amounts
 * data holder is reset.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment.controller;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.deposit.FirstDepositCySecViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class FirstDepositCySecViewController extends DetailsViewController {

    private final IndicationManager mIndicationManager;
    /**
     * Handles only the leverage request here. Returning true marks the event as consumed, so
     * onEvent does not pass it on to the base controller. The listener field is read when the
     * event is processed, not when the processor is created.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(LeverageRequestEvent event) {
            new LeverageAction(getContext(), getPerformer(),
                    liveObjectListener, event.getLeverageRatio()).execute();
            return true;
        }
    };
    /**
     * Set to this controller in onStart and set to null in onStop. The processor hands its current
     * value to each LeverageAction it creates.
     */
    private LiveObjectListener liveObjectListener;

    /**
     * The cast assumes the running application is a CosmosApplication and throws
     * ClassCastException otherwise.
     */
    protected @Override CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public FirstDepositCySecViewController(Context context) {
        super(context);
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // The shown state is checked first, so hide is only called when an indication is visible;
        // becomeNotUpToDate applies the same guard the other way round.
        if (mIndicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        if (!mIndicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    public void dataChanged(LiveObject liveObject) {

        // Payloads of other types skip the holder update but still reach the base dataChanged
        // below.
        if (liveObject.getCurrent() instanceof LeverageResponseTO) {
            LeverageResponseTO model = (LeverageResponseTO) liveObject.getCurrent();
            for (GenericViewHolder holder : getViewHolders()) {
                holder.setDataFromObject(model);
            }
        }
        super.dataChanged(liveObject);
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yf;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{
            new FirstDepositCySecViewHolder(getContext(), view, this),
        };
    }

    @Override
    public boolean onEvent(UIEvent uiEvent) {
        // The local processor gets the first chance at the event; the base controller sees it only
        // when the processor does not consume it.
        return uiEvent.processBy(processor) || super.onEvent(uiEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This must be assigned before the request event is raised, or the LeverageAction built
        // for it would receive a null listener.
        liveObjectListener = this;

        onEvent(new LeverageRequestEvent(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveObjectListener = null;
        DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(getApp()).clearTradingAccount();
    }
}
