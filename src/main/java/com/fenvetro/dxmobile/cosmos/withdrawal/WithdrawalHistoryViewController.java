/*
 * Runs the withdrawal history screen by turning UI events into actions and reflecting their
 * progress. onEvent offers each event to an inner processor that runs GetWithdrawalHistoryAction
 * or CancelWithdrawalRequestAction, and passes anything the processor does not handle to the
 * superclass. The controller itself is the LiveObjectListener for those actions, but only between
 * onStart and onStop, while the listener field points at it. Its becomeNotUpToDate and
 * becomeInactive callbacks show and hide the default indication. On start it repeats the last
 * history request when the data holder has a non-zero end date.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.WithdrawalHistoryDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.CancelWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalHistoryEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalHistoryViewHolder;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.CancelWithdrawalRequestAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.GetWithdrawalHistoryAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent;

/**
 * Controller for withdrawal history view.
 */
class WithdrawalHistoryViewController extends DetailsViewController {

    /**
     * Set to this controller in onStart and cleared in onStop; actions created while stopped
     * receive null as their listener.
     */
    @Nullable
    private LiveObjectListener listener;

    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    public WithdrawalHistoryViewController(@NonNull final Context context) {
        super(context);
        // Records an analytics event each time a controller is constructed.
        baseAnalyticsManager.getValue().trackEvent(new OldEmptyEvent("withdrawal_requests"));
    }

    /**
     * Each process method returns true to mark the event as handled, so onEvent does not pass it
     * on to the superclass.
     */
    private final MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(@NonNull final GetWithdrawalHistoryEvent event) {
            new GetWithdrawalHistoryAction(new AndroidActionData(getContext(), getPerformer()), listener)
                    .setTimeTo(event.getTimeTo())
                    .setTimeFrom(event.getTimeFrom())
                    .setFilter(event.getFilterStatus())
                    .execute();
            return true;
        }

        @Override
        public boolean process(@NonNull final CancelWithdrawalRequestEvent event) {
            // The cancel action's listener fires UpdateUserInfoRequestEvent on any data change and
            // is also chained to the controller's listener field.
            new CancelWithdrawalRequestAction(new AndroidActionData(getContext(), getPerformer()),
                    new MultiLiveObjectListener() {
                        @Override
                        protected void dataChangedImpl(@NonNull final LiveObject liveObject) {
                            getPerformer().fireEvent(new UpdateUserInfoRequestEvent(this));
                        }
                    }.addListener(listener), event.getId()).execute();
            return true;
        }
    };

    private final DefaultIndicationManagerImpl indicationManager = new DefaultIndicationManagerImpl(getContext(), this);

    @Override
    public boolean onEvent(@NonNull final UIEvent event) {
        // Short-circuit: super.onEvent runs only when the processor returns false for this event.
        return event.processBy(processor) || super.onEvent(event);
    }

    private WithdrawalHistoryDataHolder getDataHolder() {
        return getDataHolder(WithdrawalHistoryDataHolder.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must be set before the request below, so the history action is created with this
        // controller as its listener.
        listener = this;
        final WithdrawalHistoryDataHolder dataHolder = getDataHolder();
        // A dateTo of 0 skips the request; any other value re-sends the stored range and status
        // filter through onEvent, so the processor handles it like a user request.
        if (dataHolder.getDateTo() != 0L) {
            onEvent(new GetWithdrawalHistoryEvent(this, dataHolder.getDateFrom(), dataHolder.getDateTo(),
                    dataHolder.getFilterStatus()));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        listener = null;
    }

    @NonNull
    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    public void becomeInactive(@NonNull final LiveObject liveObject) {
        // The check avoids hiding an indication that is not shown, just as becomeNotUpToDate
        // avoids showing it twice.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(@NonNull final LiveObject liveObject) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Gj;
    }

    @NonNull
    @Override
    protected GenericViewHolder[] newViewHolders(@NonNull final View view) {
        // A single WithdrawalHistoryViewHolder is given the controller, through which its events
        // can reach onEvent.
        return new GenericViewHolder[]{
                        new WithdrawalHistoryViewHolder(getContext(), view, this),
        };
    }
}
